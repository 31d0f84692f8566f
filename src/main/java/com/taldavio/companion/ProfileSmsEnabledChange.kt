/*
 * Callback that stores the toggled SMS setting in the activity's profileSmsEnabled.
 */
package com.taldavio.companion

internal class ProfileSmsEnabledChange(
    private val activity: MainActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        activity.profileSmsEnabled = enabled
    }
}
