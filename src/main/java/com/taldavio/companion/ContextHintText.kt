/*
 * Composable that shows a category's context hint in the theme's small body style. The goal
 * builder uses it as the context field's placeholder.
 */
package com.taldavio.companion

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ContextHintText(
    private val cat: GbCat,
) {
    @Composable
    operator fun invoke() {
        // This is the same text FillGoalBuilderHints copies into a blank context field.
        Text(cat.contextHint, style = MaterialTheme.typography.bodySmall)
    }
}
