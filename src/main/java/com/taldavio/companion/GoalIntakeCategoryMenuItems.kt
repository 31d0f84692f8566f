/*
 * Adds one dropdown row per map entry, in the map's iteration order; each row shows the label and
 * gives its key and the shared expanded state to the pick handler.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class GoalIntakeCategoryMenuItems(
    private val categoryLabels: Map<String, String>,
    private val activity: MainActivity,
    private val catExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        for ((key, value) in categoryLabels) {
            DropdownMenuItem(
                text = { GoalIntakeCategoryLabel(value)() },
                onClick = GoalIntakeCategoryPick(activity, key, catExpanded)
            )
        }
    }
}
