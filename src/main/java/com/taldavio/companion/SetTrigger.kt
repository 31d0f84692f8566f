/*
 * Each call replaces goalBuilderTrigger outright; as a (String) -> Unit it fits any text-change
 * callback.
 */
package com.taldavio.companion

/** Updates the trigger text of the goal builder. */
class SetTrigger(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderTrigger = text
    }
}
