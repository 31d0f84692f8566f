/*
 * Renders one training log as a card body: a bold title, a metadata line, optional skills and
 * notes, then two buttons. The buttons return control to MainActivity, either by setting its
 * selectedLogDetail or by calling beginEditLog with this log.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.LogCardBody(log: TaldaVioLogItem, activity: MainActivity) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A blank location name falls back to a fixed label, the same one LogDetailTitle uses.
        Text(log.locationName.ifBlank { "Training session" }, fontWeight = FontWeight.Bold)
        // Blank dates become null and, like any null entries, are dropped by filterNotNull; focus
        // is always present, so for example date "", type "Trail", focus 3 gives "Trail • Focus
        // 3".
        Text(
            listOf(log.logDate.ifBlank { null }, log.locationCityState, log.locationType, "Focus ${log.focusLevel}").filterNotNull().joinToString(" • "),
            color = GpOnSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (log.skillsPracticed.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(log.skillsPracticed.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
        }
        if (log.handlerNotes.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            // Notes longer than 220 characters are cut to 220 with an ellipsis added; a note of
            // exactly 220 shows whole with no ellipsis.
            Text(log.handlerNotes.take(220) + if (log.handlerNotes.length > 220) "…" else "", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(8.dp))
        // Open the detail dialog or start editing this log.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // weight(1f) on both buttons splits the row width evenly between them.
            OutlinedButton(onClick = { activity.selectedLogDetail = log }, modifier = Modifier.weight(1f)) { Text("View details") }
            OutlinedButton(onClick = { activity.beginEditLog(log) }, modifier = Modifier.weight(1f)) { Text("Edit") }
        }
    }
}
