/*
 * Flips the shared expanded flag on each call, alternating between true and false.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class MenuSheetSectionToggle(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
