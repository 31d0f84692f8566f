package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Renders the body of a single vet-appointment card in the HealthSummary appointment
 * section: title row with appointment-at date, optional clinic name, optional
 * location, optional notes.
 *
 * Visibility behaviour:
 *   - title is the headline; falls back to "Appointment" when blank.
 *   - clinic_name renders as a subline when non-blank.
 *   - location_text renders with a 📍 prefix when non-blank.
 *   - notes render last when non-blank.
 *
 * [appointmentAtText] is the appointment time as formatted by the host's
 * fmtDateTime helper in HealthSummarySection.
 */
@Composable
internal fun ColumnScope.AppointmentCardContent(
  appointment: GpVetAppointment,
  appointmentAtText: String,
) {
  // spacedBy puts gaps only between children that are actually emitted, so skipped optional lines
  // leave no empty 4dp gaps.
  Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top,
    ) {
      // The weight lets the title take only the width the date text leaves over, so a long title
      // wraps instead of pushing the date off the row.
      Text(
        appointment.title.ifBlank { "Appointment" },
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.weight(1f),
      )
      Text(
        appointmentAtText,
        style = MaterialTheme.typography.bodySmall,
        color = GpOnSurfaceVariant,
      )
    }
    // Whitespace-only values count as absent here and in the checks below, so no blank line is
    // drawn.
    if (appointment.clinicName.isNotBlank()) {
      Text(
        appointment.clinicName,
        style = MaterialTheme.typography.bodySmall,
        color = GpOnSurfaceVariant,
      )
    }
    if (appointment.locationText.isNotBlank()) {
      // The pin is added at render time.
      Text(
        "📍 ${appointment.locationText}",
        style = MaterialTheme.typography.bodySmall,
        color = GpOnSurfaceVariant,
      )
    }
    if (appointment.notes.isNotBlank()) {
      Text(
        appointment.notes,
        style = MaterialTheme.typography.bodySmall,
        color = GpOnSurfaceVariant,
      )
    }
  }
}
