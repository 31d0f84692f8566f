/*
 * Menu callback that loads behavior risk data for the activity's active dog id, then shows that
 * section.
 */
package com.taldavio.companion

class MenuBehaviorRiskAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadBehaviorRisk(activity.currentActiveDogId); activity.currentSection = NavSection.BEHAVIOR_RISK }
}
