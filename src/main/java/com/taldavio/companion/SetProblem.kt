package com.taldavio.companion

/** Updates the problem text of the goal builder. */
class SetProblem(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderProblem = text
    }
}
