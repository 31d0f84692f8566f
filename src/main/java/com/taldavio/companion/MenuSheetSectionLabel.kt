/*
 * Renders one fixed label as small centered text, wrapped to at most two lines.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal class MenuSheetSectionLabel(private val label: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            label,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
