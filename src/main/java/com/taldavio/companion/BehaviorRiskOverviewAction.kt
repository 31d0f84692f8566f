/*
 * Callback that holds only the activity. Invoking it replaces the visible section with the
 * overview.
 */
package com.taldavio.companion

internal class BehaviorRiskOverviewAction(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Click handler that sends the user back to the overview section.
     */
    override fun invoke() {
        activity.currentSection = NavSection.OVERVIEW
    }
}
