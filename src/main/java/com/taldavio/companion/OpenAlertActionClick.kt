/*
 * Click handler that opens the alert's action URL through the activity.
 */
package com.taldavio.companion

internal class OpenAlertActionClick(private val activity: MainActivity, private val alert: GpAlert) : () -> Unit {
    override fun invoke() { activity.openWebPage(alert.actionUrl) }
}
