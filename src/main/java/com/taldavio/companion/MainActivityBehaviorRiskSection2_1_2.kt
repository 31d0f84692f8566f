package com.taldavio.companion

internal class MainActivityBehaviorRiskSection2_1_2(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Reads the current result at click time, and passes null when none is loaded.
     */
    override fun invoke() {
        activity.loadBehaviorRisk(activity.behaviorRiskResult?.dogId)
    }
}
