/*
 * Each call replaces goalBuilderReinforcer outright, so the activity always holds the latest typed
 * text, even an empty one.
 */
package com.taldavio.companion

/** Updates the reinforcer text of the goal builder. */
class SetReinforcer(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderReinforcer = text
    }
}
