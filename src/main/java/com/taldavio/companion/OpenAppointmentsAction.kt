/*
 * Navigation callback that calls the activity's appointment load, then switches the current
 * section to appointments.
 */
package com.taldavio.companion

class OpenAppointmentsAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.loadAppointments()
        activity.currentSection = NavSection.APPOINTMENTS
    }
}
