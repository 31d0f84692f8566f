/*
 * Menu callback that sets the activity's current section to the state access view.
 */
package com.taldavio.companion

class MenuStateAccessAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.STATE_ACCESS }
}
