package com.taldavio.companion

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Trailing arrow icon of the category selector, reflecting whether the dropdown is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExposedMenuTrailingIcon(
    private val catExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading the state during composition redraws the arrow whenever the open flag changes.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = catExpanded.value)
    }
}
