/*
 * Click handler that passes this log item to the activity's beginEditLog.
 */
package com.taldavio.companion

class LogItemEditClick(private val activity: MainActivity, private val log: TaldaVioLogItem) : () -> Unit {
    override fun invoke() {
        activity.beginEditLog(log)
    }
}
