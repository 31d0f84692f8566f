/*
 * Switches to WEARABLES, calling loadWearables first only while wearableResult is null.
 */
package com.taldavio.companion

internal class MenuBottomSheetWearables(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (activity.wearableResult == null) activity.loadWearables()
        activity.currentSection = NavSection.WEARABLES
    }
}
