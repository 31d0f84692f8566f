/*
 * A no-argument callback that switches the activity's current section to DOGS.
 */
package com.taldavio.companion

internal class MenuBottomSheetDogs(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.DOGS
    }
}
