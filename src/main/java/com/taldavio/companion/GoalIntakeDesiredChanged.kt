/*
 * Callback that writes each new desired-outcome string onto the activity.
 */
package com.taldavio.companion

internal class GoalIntakeDesiredChanged(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.goalIntakeDesired = value
    }
}
