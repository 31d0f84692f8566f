/*
 * Callback storing each new value into the activity's certAsmPublic.
 */
package com.taldavio.companion

internal class CertAsmPublicSetter(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.certAsmPublic = value
    }
}
