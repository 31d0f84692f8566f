/*
 * Composable body for an exposed dropdown box that picks a document type. A read-only text field
 * anchors the menu and shows selectedLabel, which the caller supplies. The open flag lives in the
 * caller's expanded state, so the box, the trailing arrow and this menu all share one value.
 * Choosing an item writes its key to the activity's docPickType. The label shown comes from the
 * caller, not from docPickType in this function.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Read-only document-type selector: options are (key, label) pairs; a pick stores the key in
 * docPickType and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.DocTypeMenu(
    selectedLabel: String,
    expanded: MutableState<Boolean>,
    options: List<Pair<String, String>>,
    activity: MainActivity,
) {
    // onValueChange ignores input and readOnly blocks typing. PrimaryNotEditable makes a tap on
    // the field toggle the menu instead of opening a keyboard.
    OutlinedTextField(
        value = selectedLabel,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
        readOnly = true,
        singleLine = true,
        label = { Text("Document type") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
    )
    // Dismissing with an outside tap or back press only closes the menu, and docPickType keeps its
    // previous value.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        // Each pair splits into key and label, and only the label is shown. An empty options list
        // gives an empty menu.
        options.forEach { (key, label) ->
            DropdownMenuItem(
                text = { Text(label) },
                onClick = {
                    activity.docPickType = key
                    expanded.value = false
                },
            )
        }
    }
}
