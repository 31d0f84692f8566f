/*
 * Builds the anchor field and the dog list inside an ExposedDropdownMenuBox. Whether the list is
 * open comes from activity.candidateDogExpanded, and dismissal goes through DogDropdownDismiss.
 * DogMenuContent draws the entries.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Read-only field showing the selected dog, anchoring the dropdown list
 * of all dogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.DogDropdownBox(
    activeDog: GpCandidateDogItem?,
    activity: MainActivity,
    dogs: List<GpCandidateDogItem>,
) {
    val dogName = activeDog?.name ?: "Select dog"

    // readOnly blocks typing, so the text changes only when activeDog changes. menuAnchor
    // positions the menu against this field.
    OutlinedTextField(
        value = dogName,
        onValueChange = IgnoreText,
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = ComposableSingletonsMainActivityKt.lambda_295,
        placeholder = null,
        leadingIcon = null,
        trailingIcon = { DogFieldTrailingIcon(activity)() },
        prefix = null,
        suffix = null,
        supportingText = null,
        isError = false,
        singleLine = false,
    )

    ExposedDropdownMenu(
        expanded = activity.candidateDogExpanded,
        onDismissRequest = DogDropdownDismiss(activity),
        content = { DogMenuContent(dogs, activity) },
    )
}
