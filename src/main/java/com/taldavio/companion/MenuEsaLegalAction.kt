/*
 * Menu callback that sets the activity's current section to the ESA legal view.
 */
package com.taldavio.companion

class MenuEsaLegalAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.ESA_LEGAL }
}
