/*
 * Implements a no-argument function that writes false into the shared picker flag, whatever its
 * previous value.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

// Closes the dog picker.
internal class DogPickerDismissAction(private val showDogPicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDogPicker.value = false
    }
}
