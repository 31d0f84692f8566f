/*
 * Flips the boolean state it was given each time it is invoked, so it can serve as a click
 * handler.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

/** Toggle FAQ answer visibility. */
class FaqToggleAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
