package com.taldavio.companion

/**
 * Fill empty fields with the category hint text as a starting point, then show the draft.
 *
 * Only fills fields that are currently blank. The user's explicit entries are never overwritten.
 */
class FillGoalBuilderHints(
    private val activity: MainActivity,
    private val cat: GbCat,
) : () -> Unit {
    override fun invoke() {
        // isBlank also counts whitespace-only input as empty, so such a field gets the hint too.
        if (activity.goalBuilderProblem.isBlank()) activity.goalBuilderProblem = cat.problemHint
        if (activity.goalBuilderDesired.isBlank()) activity.goalBuilderDesired = cat.desiredHint
        if (activity.goalBuilderContext.isBlank()) activity.goalBuilderContext = cat.contextHint
        // Categories carry no trigger hint, so every category gets this same fixed sentence.
        if (activity.goalBuilderTrigger.isBlank()) activity.goalBuilderTrigger = "The most common trigger or context that causes the behavior."

        if (activity.goalBuilderReinforcer.isBlank()) activity.goalBuilderReinforcer = cat.rewardHint
        if (activity.goalBuilderCriteria.isBlank()) activity.goalBuilderCriteria = cat.successHint
        if (activity.goalBuilderMaintenance.isBlank()) activity.goalBuilderMaintenance = cat.maintenanceHint

        // The draft is shown even when no field was blank and nothing changed.
        activity.goalBuilderShowDraft = true
    }
}
