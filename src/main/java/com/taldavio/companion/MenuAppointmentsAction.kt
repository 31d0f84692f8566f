/*
 * Menu callback that loads appointments first, then switches the activity to the appointments
 * section.
 */
package com.taldavio.companion

class MenuAppointmentsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadAppointments(); activity.currentSection = NavSection.APPOINTMENTS }
}
