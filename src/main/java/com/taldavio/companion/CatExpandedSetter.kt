/*
 * Stores the requested open or closed state in the shared category-dropdown flag, which every
 * reader then follows.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

/**
 * Category dropdown open/close.
 */
class CatExpandedSetter(
    private val catExpanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        catExpanded.value = expanded
    }
}
