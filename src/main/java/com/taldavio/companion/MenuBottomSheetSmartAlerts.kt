/*
 * Calls loadAlerts on every invocation, then switches the section to SMART_ALERTS.
 */
package com.taldavio.companion

internal class MenuBottomSheetSmartAlerts(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.loadAlerts()
        activity.currentSection = NavSection.SMART_ALERTS
    }
}
