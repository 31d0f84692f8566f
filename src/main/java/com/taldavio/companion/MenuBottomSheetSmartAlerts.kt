package com.taldavio.companion

private class MenuBottomSheetSmartAlerts(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Reloads alerts on every open, before the section is switched.
        activity.loadAlerts()
        activity.setCurrentSection(NavSection.SMART_ALERTS)
    }
}
