/*
 * Callback that clears selectedLogDetail first, then passes its log to beginEditLog.
 */
package com.taldavio.companion

internal class LogDetailEditAction(
    private val activity: MainActivity,
    private val log: TaldaVioLogItem
) : () -> Unit {
    override fun invoke() {
        activity.selectedLogDetail = null
        activity.beginEditLog(log)
    }
}
