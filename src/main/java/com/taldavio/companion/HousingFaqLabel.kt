/*
 * Composable that takes a RowScope, so it can fill a row-scoped content slot, and draws the stored
 * label in the theme's bodySmall text style.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class HousingFaqLabel(private val label: String) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}
