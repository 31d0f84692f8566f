/*
 * Click callback that replaces the activity's selection with the given notifications' ids, and
 * duplicate ids collapse into one set entry.
 */
package com.taldavio.companion

class NotificationSelectAllAction(
    private val activity: MainActivity,
    private val notifications: List<TaldaVioNotificationItem>,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifSelectedIds = notifications.map { it.id }.toSet()
    }
    
}
