/*
 * Menu callback that sets the activity's current section to the training history view.
 */
package com.taldavio.companion

class MenuTrainingHistoryAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.TRAINING_HISTORY }
}
