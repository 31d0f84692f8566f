package com.taldavio.companion

/**
 * Menu action that only switches to the add-dog section; nothing loads.
 */
private class MenuBottomSheetAddDog(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.setCurrentSection(NavSection.ADD_DOG)
    }
}
