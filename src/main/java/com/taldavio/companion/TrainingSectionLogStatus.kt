/*
 * Picks the heading of the training log area from the active dog, showing its name when one is set
 * and a prompt otherwise.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal fun MainActivity.trainingSectionLogStatus(activeDog: TaldaVioDogItem?): @Composable (ColumnScope.() -> Unit) = {
    if (activeDog != null) {
        Text("Logging for ${activeDog.name}", fontWeight = FontWeight.SemiBold)
    } else {
        // With no dog, a second, smaller line sends the user to Dogs to choose one before logging.
        Text("No active dog", fontWeight = FontWeight.SemiBold)
        Text("Go to Dogs to select one before logging.", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
