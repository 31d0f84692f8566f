/*
 * A no-argument callback that switches the activity's current section to ADD_DOG.
 */
package com.taldavio.companion

internal class MenuBottomSheetAddDog(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.ADD_DOG
    }
}
