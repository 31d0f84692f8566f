/*
 * Callback storing each new value into the activity's certAsmEnv.
 */
package com.taldavio.companion

internal class CertAsmEnvSetter(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.certAsmEnv = value
    }
}
