package com.taldavio.companion

/** Updates the desired behavior text of the goal builder. */
class SetDesired(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderDesired = text
    }
}
