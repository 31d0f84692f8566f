/*
 * Produces one-line, small-label text as the row content of an outlined button.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun MainActivity.trainingProgramOutlinedLabel(label: String): @Composable (RowScope.() -> Unit) = {
    Text(label, maxLines = 1, style = MaterialTheme.typography.labelSmall)
}
