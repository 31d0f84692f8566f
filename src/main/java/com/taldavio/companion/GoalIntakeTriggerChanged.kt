/*
 * Callback that writes each new trigger string onto the activity.
 */
package com.taldavio.companion

internal class GoalIntakeTriggerChanged(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.goalIntakeTrigger = value
    }
}
