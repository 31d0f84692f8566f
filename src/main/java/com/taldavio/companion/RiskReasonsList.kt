/*
 * Lists the reasons behind a risk score under a heading, one bullet line each, in the same order
 * as result.reasons. An empty list leaves only the heading.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class RiskReasonsList(
    private val result: GpBehaviorRiskResult,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Text("What drove the score", fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(4.dp))
        for (reason in result.reasons) {
            Text("\u2022 $reason", modifier = Modifier.padding(bottom = 2.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}
