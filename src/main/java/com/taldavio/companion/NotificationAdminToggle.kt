/*
 * Click callback that flips the activity's notifPrefAdmin flag on each call.
 */
package com.taldavio.companion

class NotificationAdminToggle(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifPrefAdmin = !activity.notifPrefAdmin
    }
    
}
