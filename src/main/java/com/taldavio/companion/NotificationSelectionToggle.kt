/*
 * Callback for one notification's row that adds its id to, or removes it from, the activity's
 * notifSelectedIds by assigning a new collection.
 */
package com.taldavio.companion

class NotificationSelectionToggle(
    private val activity: MainActivity,
    private val notification: TaldaVioNotificationItem,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        activity.notifSelectedIds = if (selected)
            activity.notifSelectedIds + notification.id
        else
            activity.notifSelectedIds - notification.id
    }
}
