/*
 * Builds the column content for the empty state of the training ladder, a hint followed by a
 * full-width button whose click handler comes from trainingProgramSummaryClick.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only the activity argument, not the receiver, is passed to trainingProgramSummaryClick, so the
 * button acts on that instance.
 */
internal fun MainActivity.trainingProgramSummaryBody(activity: MainActivity): @Composable (ColumnScope.() -> Unit) = {
    Text("No training ladder loaded yet.", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    Spacer(Modifier.height(8.dp))
    Button(
        onClick = trainingProgramSummaryClick(activity),
        modifier = Modifier.fillMaxWidth()
    ) { Text("Load from server") }
}
