/*
 * Switches to NOTIFICATIONS, then calls refreshNotifications only while notifResult is still null.
 */
package com.taldavio.companion

internal class MenuBottomSheetNotifications(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.NOTIFICATIONS
        if (activity.notifResult == null) activity.refreshNotifications()
    }
}
