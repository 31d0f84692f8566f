/*
 * Each call inverts goalBuilderSafetyRisk on the activity, so two calls in a row restore the
 * original value.
 */
package com.taldavio.companion

/** Flips the safety-risk flag of the goal builder. */
class SafetyRiskToggle(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.goalBuilderSafetyRisk = !activity.goalBuilderSafetyRisk
    }
}
