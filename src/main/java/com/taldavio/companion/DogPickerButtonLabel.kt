/*
 * Shows the dog-picker button text from the shared flag, "Done" while showDogPicker is true and
 * "Switch" otherwise.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DogPickerButtonLabel(private val showDogPicker: MutableState<Boolean>) {

    @Composable
    operator fun RowScope.invoke() {
        Text(if (showDogPicker.value) "Done" else "Switch")
    }
}
