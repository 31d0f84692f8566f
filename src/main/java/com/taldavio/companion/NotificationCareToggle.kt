/*
 * Click callback that flips the activity's notifPrefCare flag on each call.
 */
package com.taldavio.companion

class NotificationCareToggle(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifPrefCare = !activity.notifPrefCare
    }
    
}
