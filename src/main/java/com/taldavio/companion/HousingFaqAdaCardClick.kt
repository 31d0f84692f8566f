/*
 * Click handler that only switches the activity's current section to ADA_ACCESS_CARD and loads
 * nothing.
 */
package com.taldavio.companion

class HousingFaqAdaCardClick(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.ADA_ACCESS_CARD
    }
}
