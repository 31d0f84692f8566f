/*
 * Menu callback that loads the health summary, then switches the activity to that section.
 */
package com.taldavio.companion

class MenuHealthSummaryAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadHealthSummary(); activity.currentSection = NavSection.HEALTH_SUMMARY }
}
