/*
 * Composable text for one candidate-dog menu item, built from the dog captured when the item is
 * created.
 */
package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shows the dog's name, the same text the selector field shows once the dog is picked.
 */
internal class DogMenuItemLabel(
    private val dog: GpCandidateDogItem,
) {
    @Composable
    operator fun invoke() {
        Text(dog.name)
    }
}
