/*
 * Draws the category picker inside an exposed dropdown menu box: a read-only field anchors the
 * menu and shows the label of the activity's current category. A single catExpanded holder is
 * shared by the trailing icon, the dismiss handler and the menu items, so they all read and change
 * one open state. Building the item rows is left to GoalIntakeCategoryMenuItems.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
internal class GoalIntakeCategoryField(
    private val categoryLabels: Map<String, String>,
    private val activity: MainActivity,
    private val catExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        val category = activity.goalIntakeCategory
        // Falls back to the raw category key when it has no label.
        val categoryLabel = categoryLabels[category] ?: category
        OutlinedTextField(
            value = categoryLabel,
            onValueChange = IgnoreText,
            modifier = with(scope) { Modifier.menuAnchor().fillMaxWidth() },
            readOnly = true,
            label = GoalIntakeCategoryTitle,
            trailingIcon = { ExposedMenuTrailingIcon(catExpanded)() }
        )
        // remember keeps one dismiss handler across recompositions.
        val onDismiss = remember {
            CollapseCatMenu(catExpanded)
        }
        with(scope) {
            ExposedDropdownMenu(
                expanded = catExpanded.value,
                onDismissRequest = onDismiss,
                content = { GoalIntakeCategoryMenuItems(categoryLabels, activity, catExpanded)(this) }
            )
        }
    }
}
