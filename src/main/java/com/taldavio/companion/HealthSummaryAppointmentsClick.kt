/*
 * Click handler that calls loadAppointments on the activity first, then switches its current
 * section to APPOINTMENTS.
 */
package com.taldavio.companion

// Action callbacks for HealthSummarySection.
class HealthSummaryAppointmentsClick(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.loadAppointments()
        activity.currentSection = NavSection.APPOINTMENTS
    }
}
