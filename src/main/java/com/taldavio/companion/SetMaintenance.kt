/*
 * Being a (String) -> Unit, an instance can be passed straight to a text callback; each call
 * replaces goalBuilderMaintenance.
 */
package com.taldavio.companion

/** Updates the maintenance text of the goal builder. */
class SetMaintenance(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderMaintenance = text
    }
}
