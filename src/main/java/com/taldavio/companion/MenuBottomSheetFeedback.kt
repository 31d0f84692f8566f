/*
 * A no-argument callback that switches the activity's current section to FEEDBACK.
 */
package com.taldavio.companion

internal class MenuBottomSheetFeedback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.FEEDBACK
    }
}
