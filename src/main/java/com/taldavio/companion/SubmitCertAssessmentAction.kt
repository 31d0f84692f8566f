/*
 * No-argument callback that delegates to the activity's submitCertAssessment.
 */
package com.taldavio.companion

internal class SubmitCertAssessmentAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.submitCertAssessment()
    }
}
