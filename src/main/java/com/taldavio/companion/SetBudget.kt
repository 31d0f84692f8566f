/*
 * Each call overwrites goalBuilderBudget; TaldaVioApi.createGoal later trims it and sends null
 * unless it is a whole number.
 */
package com.taldavio.companion

/** Updates the time budget text of the goal builder. */
class SetBudget(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; nothing here parses it as a number.
     */
    override fun invoke(text: String) {
        activity.goalBuilderBudget = text
    }
}
