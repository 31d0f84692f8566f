package com.taldavio.companion

/** Updates the context text of the goal builder. */
class SetContext(
    private val activity: MainActivity,
) : (String) -> Unit {
    /**
     * Stores raw text, blanks included; FillGoalBuilderHints later fills blank values.
     */
    override fun invoke(text: String) {
        activity.goalBuilderContext = text
    }
}
