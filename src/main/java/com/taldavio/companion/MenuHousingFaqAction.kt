/*
 * Menu callback that sets the activity's current section to the housing FAQ view.
 */
package com.taldavio.companion

class MenuHousingFaqAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.HOUSING_FAQ }
}
