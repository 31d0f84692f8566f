/*
 * Adapts archiving one goal's id into a no-argument () -> Unit callback.
 */
package com.taldavio.companion

internal class GoalArchiveAction(private val activity: MainActivity, private val goal: GpTrainingGoalItem) : () -> Unit {
    override fun invoke() { activity.archiveGoal(goal.id) }
}
