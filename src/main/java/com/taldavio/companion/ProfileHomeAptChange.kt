/*
 * Callback that stores each edited apartment value in the activity's profileHomeApt.
 */
package com.taldavio.companion

internal class ProfileHomeAptChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileHomeApt = value
    }
}
