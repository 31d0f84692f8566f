/*
 * Callback storing each new value into the activity's certAsmTask.
 */
package com.taldavio.companion

internal class CertAsmTaskSetter(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.certAsmTask = value
    }
}
