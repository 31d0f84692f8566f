/*
 * Wraps one appointment as a no-argument callback that asks the activity to mark it cancelled.
 */
package com.taldavio.companion

internal class CancelAppointmentAction(
    private val activity: MainActivity,
    private val appt: GpAppointmentItem
) : () -> Unit {
    override fun invoke() {
        activity.updateAppointmentStatus(appt.id, "cancelled")
    }
}
