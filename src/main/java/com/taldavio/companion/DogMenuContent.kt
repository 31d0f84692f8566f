package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable

/**
 * Entries of the dog selector dropdown, one per dog on the account.
 */
@Composable
internal fun ColumnScope.DogMenuContent(
    dogs: List<GpCandidateDogItem>,
    activity: MainActivity,
) {
    // One menu item per dog, in list order; an empty list gives an empty menu.
    for (dog in dogs) {
        DropdownMenuItem(
            text = { DogMenuItemLabel(dog)() },
            onClick = DogMenuItemClick(activity, dog),
        )
    }
}
