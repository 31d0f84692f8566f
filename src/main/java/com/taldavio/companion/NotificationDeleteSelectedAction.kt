/*
 * Click callback that passes a list copy of the activity's selected ids to notifDeleteSelected.
 */
package com.taldavio.companion

class NotificationDeleteSelectedAction(
    private val activity: MainActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.notifDeleteSelected(activity.notifSelectedIds.toList())
    }
    
}
