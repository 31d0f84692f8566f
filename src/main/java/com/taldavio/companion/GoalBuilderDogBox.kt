/*
 * Draws the goal builder's dog picker inside an ExposedDropdownMenuBox. It has a read-only field
 * showing the active dog and a menu listing activity.currentDogs. The field's trailing icon and
 * the menu both follow the shared dogExpanded state. Choosing an item closes the menu first, then
 * runs DogCardSelectAction for that dog.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Read-only dog selector of the goal builder: a text field with the active dog's name anchoring a
 * dropdown of all dogs. Picking another dog makes it the active dog.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class GoalBuilderDogBox(
    private val activeDog: TaldaVioDogItem?,
    private val dogExpanded: MutableState<Boolean>,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // The field's text changes only through activeDog, and is empty when there is no active
        // dog. menuAnchor with PrimaryNotEditable lets a tap on the field open the menu.
        OutlinedTextField(
            value = activeDog?.name ?: "",
            onValueChange = IgnoreText,
            modifier = with(scope) { Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled = true) }
                .fillMaxWidth(),
            readOnly = true,
            label = { Text("Dog") },
            trailingIcon = { ExposedMenuTrailingIcon(dogExpanded)() },
        )
        // The menu opens and closes with dogExpanded, and dismissal is handed to CollapseCatMenu
        // built on that same state.
        scope.ExposedDropdownMenu(
            expanded = dogExpanded.value,
            onDismissRequest = CollapseCatMenu(dogExpanded),
        ) {
            // The list is read from the activity on each composition, so it follows currentDogs as
            // they change.
            for (dog in activity.currentDogs) {
                DropdownMenuItem(
                    text = { Text(dog.name) },
                    onClick = {
                        dogExpanded.value = false
                        // Same switch as the Dogs screen; picking the active dog again does nothing.
                        DogCardSelectAction(dog.id == activeDog?.id, activity, dog) {}.invoke()
                    },
                )
            }
        }
    }
}
