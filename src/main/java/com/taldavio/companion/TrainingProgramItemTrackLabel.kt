/*
 * Renders a training item's track code as a small padded tag.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The code is upper-cased and each underscore becomes a space, so "heel_work" shows as "HEEL
 * WORK".
 */
internal fun MainActivity.trainingProgramItemTrackLabel(item: GpTrainingItem): @Composable (() -> Unit) = {
    Text(
        item.trackCode.uppercase().replace('_', ' '),
        style = MaterialTheme.typography.labelSmall,
        color = GpOnSurface,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
    )
}
