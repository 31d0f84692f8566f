/*
 * Being a (String) -> Unit, an instance can be passed straight to a text callback; each call
 * replaces goalBuilderCriteria.
 */
package com.taldavio.companion

/** Updates the success criteria text of the goal builder. */
class SetCriteria(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderCriteria = text
    }
}
