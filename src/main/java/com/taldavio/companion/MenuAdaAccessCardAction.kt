/*
 * Menu callback that sets the activity's current section to the ADA access card view.
 */
package com.taldavio.companion

class MenuAdaAccessCardAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.ADA_ACCESS_CARD }
}
