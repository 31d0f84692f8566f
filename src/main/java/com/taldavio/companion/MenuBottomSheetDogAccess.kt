/*
 * Switches to DOG_ACCESS, first calling loadDogAccess only while no access result is held.
 */
package com.taldavio.companion

internal class MenuBottomSheetDogAccess(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (activity.dogAccessResult == null) activity.loadDogAccess()
        activity.currentSection = NavSection.DOG_ACCESS
    }
}
