/*
 * Navigation callback that calls the activity's medication load, then switches the current section
 * to medications.
 */
package com.taldavio.companion

class OpenMedicationsAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.loadMedications()
        activity.currentSection = NavSection.MEDICATIONS
    }
}
