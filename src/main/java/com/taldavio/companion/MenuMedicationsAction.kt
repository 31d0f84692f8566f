/*
 * Menu callback that loads medications, then switches the activity to the medications section.
 */
package com.taldavio.companion

class MenuMedicationsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadMedications(); activity.currentSection = NavSection.MEDICATIONS }
}
