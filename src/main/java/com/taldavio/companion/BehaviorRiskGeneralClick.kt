/*
 * Click callback for the option that is not tied to any dog. It captures only the activity.
 */
package com.taldavio.companion

internal class BehaviorRiskGeneralClick(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Calls loadBehaviorRisk with no dog id, which leaves the choice to it.
     */
    override fun invoke() {
        activity.loadBehaviorRisk(null)
    }
}
