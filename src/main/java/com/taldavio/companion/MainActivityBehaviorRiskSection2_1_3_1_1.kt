package com.taldavio.companion

internal class MainActivityBehaviorRiskSection2_1_3_1_1(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Calls loadBehaviorRisk with no dog id, which leaves the choice to it.
     */
    override fun invoke() {
        activity.loadBehaviorRisk(null)
    }
}
