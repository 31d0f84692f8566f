/*
 * Draws the active dog's summary inside a column: the name in bold, a subtitle, and a picker
 * button. With no active dog it shows a placeholder instead. The placeholder's second line depends
 * on whether the activity's dog list is empty. The same picker MutableState feeds both the
 * button's click handler and its label.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ColumnScope.DogsSectionActiveDogContent(
    activeDog: TaldaVioDogItem?,
    activity: MainActivity,
    showDogPicker: MutableState<Boolean>,
) {
    if (activeDog != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text all leftover width, so the button stays pinned at the row's
            // end.
            Column(modifier = Modifier.weight(1f)) {
                Text(activeDog.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                // Breed "Beagle" with status "IN_TRAINING" gives "Beagle • IN TRAINING". If both
                // are null, the join is blank and "Active dog" shows.
                Text(
                    listOfNotNull(
                        activeDog.breed,
                        activeDog.lifecycleStatus?.replace('_', ' '),
                    ).joinToString(" • ").ifBlank { "Active dog" },
                    color = GpOnSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // With one dog or none there is nothing to switch to, so no picker button appears.
            if (activity.currentDogs.size > 1) {
                TextButton(onClick = DogPickerToggle(showDogPicker)) {
                    with(DogPickerButtonLabel(showDogPicker)) { invoke() }
                }
            }
        }
    } else {
        Text("No active dog", fontWeight = FontWeight.SemiBold)
        // Separates an account with no dogs from one that has dogs but none active.
        Text(
            if (activity.currentDogs.isEmpty()) "No dogs are accessible on this account." else "Select a dog below.",
            color = GpOnSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
