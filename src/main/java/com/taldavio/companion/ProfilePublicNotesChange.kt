/*
 * Callback that stores each edited public notes text in the activity's profilePublicNotes.
 */
package com.taldavio.companion

internal class ProfilePublicNotesChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profilePublicNotes = value
    }
}
