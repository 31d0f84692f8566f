/*
 * Deletes one notification by passing its id, as a one-element list, to batch delete.
 */
package com.taldavio.companion

class DeleteNotificationAction(
    private val activity: MainActivity,
    private val notification: TaldaVioNotificationItem,
) : () -> Unit {
    override fun invoke() {
        activity.notifDeleteSelected(listOf(notification.id))
    }
}
