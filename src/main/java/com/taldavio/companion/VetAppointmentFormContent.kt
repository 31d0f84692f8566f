/*
 * Renders the new-appointment form inside a padded column and keeps no state of its own: every
 * field reads its value from a property on the activity and writes each edit straight back to it.
 * The vet picker appears only when the result holds at least one vet, and it stores the chosen
 * vet's id rather than its name. The location button and the save button both hand control back to
 * activity methods, so this function only lays out and binds fields.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.VetAppointmentFormContent(result: GpAppointmentsResult?, activity: MainActivity) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("New appointment", fontWeight = FontWeight.SemiBold)
        OutlinedTextField(
            value = activity.apptTitle,
            onValueChange = { activity.apptTitle = it },
            label = { Text("Title") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        // A null result, null vets or an empty list all skip the picker, so apptVetId keeps
        // whatever value it already had. The `== true` turns the nullable Boolean into a plain
        // condition.
        if (result?.vets?.isNotEmpty() == true) {
            // Stores the value passed to onExpandedChange.
            ExposedDropdownMenuBox(
                expanded = activity.apptVetExpanded,
                onExpandedChange = { activity.apptVetExpanded = it }
            ) {
                // Shows the name of the vet whose id matches apptVetId and falls back to "Select
                // vet" when none matches, such as an id that is not in the current list. Because
                // the field is read-only and its onValueChange is empty, the text changes only
                // through the menu.
                OutlinedTextField(
                    value = result.vets.firstOrNull { it.id == activity.apptVetId }?.name ?: "Select vet",
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Vet") },
                    modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                    singleLine = true
                )
                // Dismissing the menu only closes it. apptVetId changes only when an item is
                // clicked, and that click also closes the menu.
                DropdownMenu(expanded = activity.apptVetExpanded, onDismissRequest = { activity.apptVetExpanded = false }) {
                    result.vets.forEach { vet ->
                        DropdownMenuItem(
                            text = { Text(vet.name) },
                            onClick = {
                                activity.apptVetId = vet.id
                                activity.apptVetExpanded = false
                            }
                        )
                    }
                }
            }
        }
        // The number keyboard only affects how input is entered. Any text, including an empty
        // string, is stored exactly as typed, and this form never parses it.
        OutlinedTextField(
            value = activity.apptAt,
            onValueChange = { activity.apptAt = it },
            label = { Text("When (unix timestamp)") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        OutlinedTextField(
            value = activity.apptReminderAt,
            onValueChange = { activity.apptReminderAt = it },
            label = { Text("Remind me at (unix timestamp)") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // Passes chooseAppointmentLocation as a function reference, so it runs only when the
        // button calls it. The Location field below can still be edited by hand.
        activity.LocationPickerButton(activity::chooseAppointmentLocation)
        OutlinedTextField(
            value = activity.apptLocation,
            onValueChange = { activity.apptLocation = it },
            label = { Text("Location") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        OutlinedTextField(
            value = activity.apptNotes,
            onValueChange = { activity.apptNotes = it },
            label = { Text("Notes (optional)") },
            modifier = Modifier.fillMaxWidth(),
            minLines = 2
        )
        // This form checks none of its fields before calling saveAppointment.
        Button(onClick = { activity.saveAppointment() }, modifier = Modifier.fillMaxWidth()) {
            Text("Save appointment")
        }
    }
}
