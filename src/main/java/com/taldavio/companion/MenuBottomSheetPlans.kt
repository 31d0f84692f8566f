/*
 * A no-argument callback that switches the activity's current section to PLANS.
 */
package com.taldavio.companion

internal class MenuBottomSheetPlans(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.PLANS
    }
}
