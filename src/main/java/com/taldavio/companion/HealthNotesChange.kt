package com.taldavio.companion

/**
 * Text field callback: writes the new text to
 * MainActivity.candidateHealthNotes.
 */
internal class HealthNotesChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Stored exactly as typed, with no trimming.
        activity.candidateHealthNotes = value
    }
}
