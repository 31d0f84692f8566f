package com.taldavio.companion

/**
 * Only switches to the trainer marketplace section; no data is loaded.
 */
private class MenuBottomSheetTrainerMarketplace(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.setCurrentSection(NavSection.TRAINER_MARKETPLACE)
    }
}
