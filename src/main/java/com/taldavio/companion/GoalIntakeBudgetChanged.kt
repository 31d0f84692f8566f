/*
 * Callback that writes each new budget string onto the activity.
 */
package com.taldavio.companion

internal class GoalIntakeBudgetChanged(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.goalIntakeBudget = value
    }
}
