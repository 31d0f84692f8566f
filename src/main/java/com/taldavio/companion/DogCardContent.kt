/*
 * Draws one dog card with the bold name, a one-line summary of the record's optional fields, and a
 * full-width button that is disabled for the active dog and hands clicks to DogCardSelectAction.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.Period

@Composable
internal fun ColumnScope.DogCardContent(
    item: TaldaVioDogItem,
    active: Boolean,
    activity: MainActivity,
    onSelected: () -> Unit
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Text(item.name, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
        // Age text is null when the birth date is missing, blank or unparseable, because
        // runCatching turns the parse exception into null.
        val ageStr = item.dateOfBirth?.takeIf { it.isNotBlank() }?.let { dob ->
            runCatching {
                // Only the first ten characters are parsed, so 2021-03-15T10:00:00 reads as
                // 2021-03-15.
                val birth = LocalDate.parse(dob.take(10))
                val today = LocalDate.now()
                val years = Period.between(birth, today).years
                val months = Period.between(birth, today).months
                // Dogs aged one year or more show whole years and younger ones show months, so a
                // birth 14 months ago gives "1 yr old".
                if (years >= 1) "$years yr${if (years == 1) "" else "s"} old"
                else "$months mo${if (months == 1) "" else "s"} old"
            }.getOrNull()
        }
        // Null fields are dropped before joining, and an empty result falls back to a placeholder.
        val summary = listOfNotNull(
            item.breed,
            item.accessRole?.replaceFirstChar { char -> char.uppercase() },
            item.lifecycleStatus?.replace('_', ' '),
            ageStr
        ).joinToString(" • ").ifBlank { "Dog record" }
        Text(summary, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = DogCardSelectAction(active, activity, item, onSelected),
            enabled = !active,
            modifier = Modifier.fillMaxWidth()
        ) {
            DogCardButtonLabel(active)
        }
    }
}
