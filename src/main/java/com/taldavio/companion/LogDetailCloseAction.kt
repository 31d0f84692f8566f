/*
 * Callback that clears MainActivity's selectedLogDetail, undoing what View details sets.
 */
package com.taldavio.companion

internal class LogDetailCloseAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.selectedLogDetail = null
    }
}
