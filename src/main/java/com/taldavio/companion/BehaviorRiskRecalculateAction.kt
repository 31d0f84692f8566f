/*
 * Recalculate callback that holds the activity and one GpBehaviorRiskResult. Each invocation
 * passes that result's dogId to loadBehaviorRisk.
 */
package com.taldavio.companion

internal class BehaviorRiskRecalculateAction(
    private val activity: MainActivity,
    private val result: GpBehaviorRiskResult,
) : Function0<Unit> {
    /**
     * Reloads for the dog of the result captured at construction, not the current one.
     */
    override fun invoke() {
        activity.loadBehaviorRisk(result.dogId)
    }
}
