package com.taldavio.companion

private class MenuBottomSheetDogAccess(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Loads only while no result is held, so reopening keeps the old one.
        if (activity.dogAccessResult == null) activity.loadDogAccess()
        activity.setCurrentSection(NavSection.DOG_ACCESS)
    }
}
