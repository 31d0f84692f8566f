package com.taldavio.companion

// Back action for the vet finder: returns the activity to the overview section.
class SetOverviewSectionAction(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Implementing Function0 lets this be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        activity.currentSection = NavSection.OVERVIEW
    }
}
