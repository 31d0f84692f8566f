/*
 * Callback that stores each edited city value in the activity's profileHomeCity.
 */
package com.taldavio.companion

internal class ProfileHomeCityChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileHomeCity = value
    }
}
