/*
 * Shows a filter name with its first character uppercased, so "active" displays as "Active".
 */
package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class GoalIntakeFilterLabel(private val filter: String) {
    @Composable
    fun Content() {
        Text(filter.replaceFirstChar { it.uppercase() })
    }
}
