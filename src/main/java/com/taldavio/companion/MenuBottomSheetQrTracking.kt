package com.taldavio.companion

private class MenuBottomSheetQrTracking(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Reloads on every open, unlike the sections that check for null.
        activity.loadQrTracking()
        activity.setCurrentSection(NavSection.QR_TRACKING)
    }
}
