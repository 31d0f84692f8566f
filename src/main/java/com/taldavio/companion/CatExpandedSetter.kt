package com.taldavio.companion

/**
 * Category dropdown open/close.
 */
class CatExpandedSetter(
    private val catExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Stores the requested value as given; nothing is toggled here.
     */
    override fun invoke(expanded: Boolean) {
        catExpanded.value = expanded
    }
}
