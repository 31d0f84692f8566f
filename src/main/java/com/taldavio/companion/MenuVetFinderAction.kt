/*
 * Menu callback that sets the activity's current section to the vet finder view.
 */
package com.taldavio.companion

class MenuVetFinderAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.VET_FINDER }
}
