/*
 * Callback that overwrites the given Compose state with each new text, unvalidated.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class DogProfileDobUpdate(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
