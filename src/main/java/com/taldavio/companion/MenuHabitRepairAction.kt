/*
 * Menu callback that loads habit repair data, then switches the activity to that section.
 */
package com.taldavio.companion

class MenuHabitRepairAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadHabitRepair(); activity.currentSection = NavSection.HABIT_REPAIR }
}
