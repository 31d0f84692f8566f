/*
 * Holds one appointment's status, times, location, notes and clinic contact; every field is
 * non-null, and times are kept as plain strings.
 */
package com.taldavio.companion

data class GpAppointmentItem(
    val id: Int,
    val title: String,
    val status: String,
    val appointmentAt: String,
    val reminderAt: String,
    val locationText: String,
    val notes: String,
    val clinicName: String,
    val vetPhone: String
)
