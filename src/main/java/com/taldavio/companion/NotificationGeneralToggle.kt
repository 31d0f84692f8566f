/*
 * Click callback that flips the activity's notifPrefGeneral flag on each call.
 */
package com.taldavio.companion

class NotificationGeneralToggle(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifPrefGeneral = !activity.notifPrefGeneral
    }
    
}
