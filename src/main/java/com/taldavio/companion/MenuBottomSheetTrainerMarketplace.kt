/*
 * A no-argument callback that switches the activity's current section to TRAINER_MARKETPLACE.
 */
package com.taldavio.companion

internal class MenuBottomSheetTrainerMarketplace(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.TRAINER_MARKETPLACE
    }
}
