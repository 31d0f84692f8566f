/*
 * Click handler that only sets the activity's current section to AIR_TRAVEL and loads nothing.
 */
package com.taldavio.companion

class HousingFaqAirTravelClick(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.AIR_TRAVEL
    }
}
