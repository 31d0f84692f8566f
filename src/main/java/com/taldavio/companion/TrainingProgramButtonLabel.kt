/*
 * Supplies a button's row content as one line of small label text, so a long label never wraps.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun MainActivity.trainingProgramButtonLabel(label: String): @Composable (RowScope.() -> Unit) = {
    Text(label, maxLines = 1, style = MaterialTheme.typography.labelSmall)
}
