package com.taldavio.companion

/**
 * Menu action that only switches to the FAQ section; nothing loads.
 */
private class MenuBottomSheetFaq(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.setCurrentSection(NavSection.FAQ)
    }
}
