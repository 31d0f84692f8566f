/*
 * Renders the goal-category selector: a read-only text field showing the current category's icon
 * and label, anchored to a dropdown menu. Its open state lives in the shared catExpanded flag,
 * which the arrow icon reads and the dismiss handler and menu items clear.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class CatDropdownBox(
    private val cat: GbCat,
    private val catExpanded: MutableState<Boolean>,
    private val cats: Map<String, GbCat>,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // With readOnly set and IgnoreText as the handler, the shown text changes only when a
        // different category is passed in.
        OutlinedTextField(
            value = "${cat.icon} ${cat.label}",
            onValueChange = IgnoreText,
            modifier = with(scope) { Modifier.menuAnchor() }
                .fillMaxWidth(),
            readOnly = true,
            label = { Text("Goal category") },
            trailingIcon = { ExposedMenuTrailingIcon(catExpanded)() },
        )
        // The menu is built through the same scope whose menuAnchor was applied to the field, so
        // it opens beneath it.
        scope.ExposedDropdownMenu(
            expanded = catExpanded.value,
            onDismissRequest = CollapseCatMenu(catExpanded),
            content = { CatMenuContent(cats, activity, catExpanded)(this) },
        )
    }
}
