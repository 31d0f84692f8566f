/*
 * Callable that writes each received string to the activity's goal intake reinforcer.
 */
package com.taldavio.companion

internal class GoalIntakeReinforcerSetter(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.goalIntakeReinforcer = value
    }
}
