/*
 * Menu callback that sets the activity's current section to the goal builder view.
 */
package com.taldavio.companion

class MenuGoalBuilderAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.GOAL_BUILDER }
}
