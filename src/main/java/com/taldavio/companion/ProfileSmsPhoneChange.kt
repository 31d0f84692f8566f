/*
 * Callback that stores each edited SMS phone in the activity's profileSmsPhone.
 */
package com.taldavio.companion

internal class ProfileSmsPhoneChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileSmsPhone = value
    }
}
