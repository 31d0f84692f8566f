/*
 * A no-argument callback that switches the activity's current section to DOG_PROFILE.
 */
package com.taldavio.companion

internal class MenuBottomSheetDogProfile(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.DOG_PROFILE
    }
}
