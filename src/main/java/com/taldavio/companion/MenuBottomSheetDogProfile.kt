package com.taldavio.companion

/**
 * Only switches to the dog profile section; no data is loaded.
 */
private class MenuBottomSheetDogProfile(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.setCurrentSection(NavSection.DOG_PROFILE)
    }
}
