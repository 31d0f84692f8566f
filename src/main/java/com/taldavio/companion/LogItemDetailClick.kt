/*
 * Click handler that stores this log item as the activity's selectedLogDetail.
 */
package com.taldavio.companion

// Action callbacks for LogCard.
class LogItemDetailClick(private val activity: MainActivity, private val log: TaldaVioLogItem) : () -> Unit {
    override fun invoke() {
        activity.selectedLogDetail = log
    }
}
