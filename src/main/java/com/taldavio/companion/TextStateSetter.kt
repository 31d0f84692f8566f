/*
 * Turns a MutableState<String> into a (String) -> Unit callback, so a text field writes each edit
 * into that state.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class TextStateSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    /**
     * Stores each edit as given, with no trimming or checks, and an empty string is accepted.
     */
    override fun invoke(value: String) {
        state.value = value
    }
}
