/*
 * Callback storing each new value into the activity's certAsmNotes.
 */
package com.taldavio.companion

internal class CertAsmNotesSetter(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.certAsmNotes = value
    }
}
