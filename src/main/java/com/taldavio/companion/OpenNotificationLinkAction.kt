/*
 * Opens the notification's action URL through the activity's web page opener when invoked.
 */
package com.taldavio.companion

class OpenNotificationLinkAction(
    private val activity: MainActivity,
    private val notification: TaldaVioNotificationItem,
) : () -> Unit {
    override fun invoke() {
        activity.openWebPage(notification.actionUrl)
    }
}
