/*
 * Click callback that empties the activity's notification selection when invoked.
 */
package com.taldavio.companion

class NotificationClearSelectionAction(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifSelectedIds = emptySet()
    }
    
}
