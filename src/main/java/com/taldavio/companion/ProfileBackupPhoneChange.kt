/*
 * Callback that stores each edited backup phone in the activity's profileBackupPhone.
 */
package com.taldavio.companion

internal class ProfileBackupPhoneChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileBackupPhone = value
    }
}
