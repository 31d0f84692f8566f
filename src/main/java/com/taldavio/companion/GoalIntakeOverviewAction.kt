/*
 * Callable that switches the activity's current section to the overview.
 */
package com.taldavio.companion

internal class GoalIntakeOverviewAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.OVERVIEW
    }
}
