/*
 * Refresh callback that keeps only the activity, so each click follows whichever behavior-risk
 * result is loaded at that moment.
 */
package com.taldavio.companion

internal class BehaviorRiskRefreshAction(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Reads the current result at click time, and passes null when none is loaded.
     */
    override fun invoke() {
        activity.loadBehaviorRisk(activity.behaviorRiskResult?.dogId)
    }
}
