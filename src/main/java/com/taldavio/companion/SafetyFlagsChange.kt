package com.taldavio.companion

/**
 * Text field callback: writes the new text to
 * MainActivity.candidateSafetyFlags.
 */
internal class SafetyFlagsChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Stored exactly as typed, with no trimming.
        activity.candidateSafetyFlags = value
    }
}
