/*
 * Shows a log's location name in bold, or a fixed label when blank, matching LogCardBody's title
 * line.
 */
package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun LogDetailTitle(log: TaldaVioLogItem) {
    Text(
        text = log.locationName.ifBlank { "Training session" },
        fontWeight = FontWeight.Bold,
    )
}
