/*
 * Click callback that hands off to the activity's refreshNotifications when invoked.
 */
package com.taldavio.companion

class NotificationRefreshAction(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.refreshNotifications()
    }
    
}
