/*
 * Shows the headline of a risk result. The score appears as a large number in the band color, with
 * the band name inside a tinted pill of that color below it. A line about open regressions appears
 * only when there are any. The caller supplies the color, so this code never maps a band to a
 * color itself.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class CurrentRiskSummary(
    private val result: GpBehaviorRiskResult,
    private val bandColor: Color,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Text("Current Risk", color = GpOnSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        Text(result.score.toString(), color = bandColor, fontWeight = FontWeight.Black, style = MaterialTheme.typography.displayMedium)
        // A 999.dp radius is larger than half of any likely height, so both ends round fully into
        // a pill. The 0.12 alpha gives a light tint behind text in the same color.
        Surface(shape = RoundedCornerShape(999.dp), color = bandColor.copy(alpha = 0.12f)) {
            Text(
                result.band.replaceFirstChar { it.uppercase() },
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = bandColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // A count of zero or below hides this line completely.
        if (result.openRegressions > 0) {
            Text("Open regressions: ${result.openRegressions}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
