/*
 * Click callback that hands off to the activity's notifMarkAllRead when invoked.
 */
package com.taldavio.companion

class NotificationMarkAllReadAction(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifMarkAllRead()
    }
    
}
