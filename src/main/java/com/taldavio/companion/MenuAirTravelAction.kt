/*
 * Menu callback that sets the activity's current section to the air travel view.
 */
package com.taldavio.companion

class MenuAirTravelAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.AIR_TRAVEL }
}
