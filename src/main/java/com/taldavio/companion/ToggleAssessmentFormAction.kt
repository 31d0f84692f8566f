/*
 * No-argument callback that flips the activity's certShowAsmForm flag each call.
 */
package com.taldavio.companion

internal class ToggleAssessmentFormAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.certShowAsmForm = !activity.certShowAsmForm
    }
}
