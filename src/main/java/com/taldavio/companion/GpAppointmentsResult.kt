/*
 * Bundles a dog name with lists of vets and appointments into a single result.
 */
package com.taldavio.companion

data class GpAppointmentsResult(
    val dogName: String,
    val vets: List<GpVetItem>,
    val appointments: List<GpAppointmentItem>
)
