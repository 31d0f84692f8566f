/*
 * Click callback that flips the activity's notifPrefAccess flag on each call.
 */
package com.taldavio.companion

class NotificationAccessToggle(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifPrefAccess = !activity.notifPrefAccess
    }
    
}
