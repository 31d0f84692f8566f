/*
 * Menu callback that loads regression events, then switches the activity to the regression
 * section.
 */
package com.taldavio.companion

class MenuRegressionAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadRegressionEvents(); activity.currentSection = NavSection.REGRESSION }
}
