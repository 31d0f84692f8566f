/*
 * Menu callback that sets the activity's current section to the trucking mode view.
 */
package com.taldavio.companion

class MenuTruckingModeAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.TRUCKING_MODE }
}
