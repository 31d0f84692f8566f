/*
 * Menu callback that sets the activity's current section to the training view.
 */
package com.taldavio.companion

class MenuTrainingAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.TRAINING }
}
