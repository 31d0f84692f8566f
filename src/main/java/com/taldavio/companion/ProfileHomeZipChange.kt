/*
 * Callback that stores each edited zip value in the activity's profileHomeZip.
 */
package com.taldavio.companion

internal class ProfileHomeZipChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileHomeZip = value
    }
}
