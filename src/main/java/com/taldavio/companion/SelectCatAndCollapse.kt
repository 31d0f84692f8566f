package com.taldavio.companion

import androidx.compose.runtime.MutableState

/** Select a category and collapse the dropdown in a single action. */
class SelectCatAndCollapse(
    private val activity: MainActivity,
    private val key: String,
    private val catExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Stores the map key, not the category object; the menu then closes.
        activity.goalBuilderCategory = key
        catExpanded.value = false
    }
}
