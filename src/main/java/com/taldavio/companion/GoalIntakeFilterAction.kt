/*
 * Stores the chosen filter on the activity first, so a later reload uses it, then loads goal
 * intake for that filter.
 */
package com.taldavio.companion

internal class GoalIntakeFilterAction(private val activity: MainActivity, private val filter: String) : () -> Unit {
    override fun invoke() {
        activity.goalIntakeFilter = filter
        activity.loadGoalIntake(filter)
    }
}
