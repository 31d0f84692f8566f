package com.taldavio.companion

/** Collapse the category dropdown on dismiss (outside tap or back press). */
class CollapseCatMenu(
    private val catExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only closes the menu; the selected category stays unchanged.
        catExpanded.value = false
    }
}
