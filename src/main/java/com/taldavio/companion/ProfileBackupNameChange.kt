/*
 * Callback that stores each edited backup name in the activity's profileBackupName.
 */
package com.taldavio.companion

internal class ProfileBackupNameChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.profileBackupName = value
    }
}
