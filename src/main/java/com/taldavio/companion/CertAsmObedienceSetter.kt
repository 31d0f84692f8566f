/*
 * Callback storing each new value into the activity's certAsmObedience.
 */
package com.taldavio.companion

internal class CertAsmObedienceSetter(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.certAsmObedience = value
    }
}
