/*
 * Adapts activity.loadStats into a no-argument callback invoked as a plain function.
 */
package com.taldavio.companion

internal class LoadStatsAction(private val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        activity.loadStats()
    }
}
