/*
 * As a click callback, collapses an open match by clearing expandedState, otherwise expands this
 * match by storing its breed.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class BreedQuizToggleExpanded(
    private val isExpanded: Boolean,
    private val match: GpBreedMatch,
    private val expandedState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = if (isExpanded) null else match.breed
    }
}
