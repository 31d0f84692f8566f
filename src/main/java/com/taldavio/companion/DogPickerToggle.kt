/*
 * Flips the shared showDogPicker flag on each invocation, so it can serve as a click action.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

class DogPickerToggle(private val showDogPicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDogPicker.value = !showDogPicker.value
    }
}
