/*
 * Adapts a Boolean callback into a write to the given state, so invoking it with true or false
 * sets that state's value.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class GoalIntakeDogExpandedSetter(private val dogExpanded: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        dogExpanded.value = expanded
    }
}
