/*
 * Sets the given Compose state to each new text, recomposing anything reading it.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class DogProfileNameUpdate(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
