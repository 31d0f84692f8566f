package com.taldavio.companion

/**
 * Submit button callback. Delegates to
 * MainActivity.submitCandidateAssessment with the selected dog id (or 0
 * when no dog is selected).
 */
internal class SubmitAssessment(
    private val activity: MainActivity,
    private val activeDog: GpCandidateDogItem?,
) : Function0<Unit> {
    override fun invoke() {
        // activeDog is the dog captured when this callback was created; 0 stands for no selection.
        activity.submitCandidateAssessment(activeDog?.id ?: 0)
    }
}
