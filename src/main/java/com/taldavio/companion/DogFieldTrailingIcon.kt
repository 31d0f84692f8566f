/*
 * Composable arrow for the candidate-dog field. It reads candidateDogExpanded on the activity each
 * time it composes, so it matches the flag written by DogDropdownChange, DogDropdownDismiss and
 * DogMenuItemClick.
 */
package com.taldavio.companion

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable

/**
 * Trailing arrow icon of the candidate-dog selector, reflecting whether the dropdown is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DogFieldTrailingIcon(
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = activity.candidateDogExpanded)
    }
}
