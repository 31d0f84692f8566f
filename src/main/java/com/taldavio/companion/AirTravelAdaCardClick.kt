/*
 * Callback that holds only the activity and, when invoked, sets the activity's current section to
 * the ADA access card.
 */
package com.taldavio.companion

internal class AirTravelAdaCardClick(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Click handler that switches the visible section to the ADA access card.
     */
    override fun invoke() {
        activity.currentSection = NavSection.ADA_ACCESS_CARD
    }
}
