package com.taldavio.companion

import androidx.compose.runtime.MutableState

internal class ExpandedToggle(private val expanded: MutableState<Boolean>) : (@kotlin.jvm.JvmSuppressWildcards Boolean) -> Unit {
    /**
     * The passed value is ignored; each call flips the current state.
     */
    override fun invoke(it: Boolean) { expanded.value = !expanded.value }
}
