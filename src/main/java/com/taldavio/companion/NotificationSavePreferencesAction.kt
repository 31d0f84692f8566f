/*
 * Click callback that hands off to the activity's notifSavePreferences when invoked.
 */
package com.taldavio.companion

class NotificationSavePreferencesAction(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifSavePreferences()
    }
    
}
