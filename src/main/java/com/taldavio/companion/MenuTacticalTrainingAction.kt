/*
 * Menu callback that sets the activity's current section to the tactical training view.
 */
package com.taldavio.companion

class MenuTacticalTrainingAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.TACTICAL_TRAINING }
}
