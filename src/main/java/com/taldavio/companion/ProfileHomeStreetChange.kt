/*
 * Callback that stores each edited street value in the activity's profileHomeStreet, unchanged.
 */
package com.taldavio.companion

internal class ProfileHomeStreetChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileHomeStreet = value
    }
}
