/*
 * Menu callback that reloads goal intake with the activity's current filter, then shows the goal
 * intake section.
 */
package com.taldavio.companion

class MenuGoalIntakeAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadGoalIntake(activity.goalIntakeFilter); activity.currentSection = NavSection.GOAL_INTAKE }
}
