/*
 * Shows a goal-intake category's display label as plain Text inside a dropdown menu item.
 */
package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Menu item text: the category's display label, the same text the field shows once picked.
 */
internal class GoalIntakeCategoryLabel(
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        Text(label)
    }
}
