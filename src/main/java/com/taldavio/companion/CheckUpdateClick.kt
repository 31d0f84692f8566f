/*
 * Click handler object that starts a manual update check on the activity.
 */
package com.taldavio.companion

internal class CheckUpdateClick(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.checkUpdateManually() }
}
