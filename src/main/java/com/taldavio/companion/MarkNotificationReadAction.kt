/*
 * Marks one notification read by passing its id to the activity when invoked.
 */
package com.taldavio.companion

class MarkNotificationReadAction(
    private val activity: MainActivity,
    private val notification: TaldaVioNotificationItem,
) : () -> Unit {
    override fun invoke() {
        activity.notifMarkRead(notification.id)
    }
}
