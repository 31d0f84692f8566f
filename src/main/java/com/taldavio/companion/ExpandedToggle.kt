package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class ExpandedToggle(private val expanded: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Each call stores the passed value.
     */
    override fun invoke(value: Boolean) { expanded.value = value }
}
