/*
 * Renders an alert's action label with a trailing arrow, using the label-medium typography style.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class AlertActionLabel(private val alert: GpAlert) {
    @Composable
    fun invoke(rowScope: RowScope) {
        Text(alert.actionLabel + " →", style = MaterialTheme.typography.labelMedium)
    }
}
