/*
 * Menu callback that calls loadStats only while statsResult is still null, then always shows the
 * stats section.
 */
package com.taldavio.companion

class MenuStatsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { if (activity.statsResult == null) activity.loadStats(); activity.currentSection = NavSection.STATS }
}
