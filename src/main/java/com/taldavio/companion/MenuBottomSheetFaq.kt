/*
 * A no-argument callback that switches the activity's current section to FAQ.
 */
package com.taldavio.companion

internal class MenuBottomSheetFaq(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.FAQ
    }
}
