/*
 * Shows a dog's name, owner username and lifecycle status as text lines in a column, or a single
 * placeholder line when no dog is given.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ColumnScope.DogAccessSummary(
    dog: GpDogAccessDog?,
) {
    // A null dog shows only the placeholder, so callers need not check for null first.
    if (dog != null) {
        Text(dog.name, fontWeight = FontWeight.SemiBold)
        Text("Owner: @${dog.ownerUsername}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text("Status: ${dog.lifecycleStatus}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    } else {
        Text("No active dog selected.", style = MaterialTheme.typography.bodySmall)
    }
}
