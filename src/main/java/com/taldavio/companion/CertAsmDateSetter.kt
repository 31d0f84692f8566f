/*
 * Callback storing each new value into the activity's certAsmDate.
 */
package com.taldavio.companion

internal class CertAsmDateSetter(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.certAsmDate = value
    }
}
