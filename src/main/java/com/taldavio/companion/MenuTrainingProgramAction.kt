/*
 * Menu callback that loads the training program first, then switches the activity to that section.
 */
package com.taldavio.companion

class MenuTrainingProgramAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadTrainingProgram(); activity.currentSection = NavSection.TRAINING_PROGRAM }
}
