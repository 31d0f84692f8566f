/*
 * Reloads goal intake using whatever filter the activity currently stores.
 */
package com.taldavio.companion

internal class GoalIntakeReload(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.loadGoalIntake(activity.goalIntakeFilter)
    }
}
