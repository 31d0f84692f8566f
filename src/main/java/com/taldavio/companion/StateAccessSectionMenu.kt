/*
 * Draws the text field and dropdown for choosing a state inside an exposed dropdown menu box. It
 * shows the list it is given as filtered and does not filter by query itself. The caller shares
 * three states with it: expanded controls whether the menu shows, query holds the typed text, and
 * selectedState holds the choice. Choosing an item or dismissing the menu closes it and clears the
 * query, so the next search starts empty.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * As an extension on ExposedDropdownMenuBoxScope it can use menuAnchor and ExposedDropdownMenu, so
 * it must be called inside that box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.StateAccessSectionMenu(
    expanded: MutableState<Boolean>,
    query: MutableState<String>,
    selectedState: MutableState<StateSDLaw?>,
    filtered: List<StateSDLaw>,
) {
    // While the menu is open the field shows the search query, otherwise the selected state.
    val displayText = if (expanded.value) query.value else selectedState.value?.let { "${it.abbr} — ${it.name}" } ?: ""
    // For example, with abbr "TX" and name "Texas" selected and the menu closed, the field reads
    // "TX — Texas". With no selection it is empty.
    OutlinedTextField(
        value = displayText,
        onValueChange = {
            query.value = it
            expanded.value = true
        },
        modifier =
            Modifier.fillMaxWidth().menuAnchor(),
        label = { Text("State") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
        singleLine = true,
    )

    // Dismissing clears the query but leaves selectedState unchanged.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = {
            expanded.value = false
            query.value = ""
        },
    ) {
        if (filtered.isEmpty()) {
            // A no-op placeholder item, so an empty result still shows something inside the open
            // menu.
            DropdownMenuItem(text = { Text("No matches") }, onClick = {})
        }

        // After a pick, expanded becomes false, so the field switches back to the label of the new
        // selection.
        filtered.forEach { law ->
            DropdownMenuItem(
                text = { Text("${law.abbr} — ${law.name}") },
                onClick = {
                    selectedState.value = law
                    expanded.value = false
                    query.value = ""
                },
            )
        }
    }
}
