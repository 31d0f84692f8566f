package com.taldavio.companion

import androidx.compose.runtime.MutableState

/** Collapse the category dropdown on dismiss (outside tap or back press). */
class CollapseCatMenu(
    private val catExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only closes the menu; the selected category stays unchanged.
        catExpanded.value = false
    }
}
