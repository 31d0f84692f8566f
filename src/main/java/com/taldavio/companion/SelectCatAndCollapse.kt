package com.taldavio.companion

/** Select a category and collapse the dropdown in a single action. */
class SelectCatAndCollapse(
    private val activity: MainActivity,
    private val key: String,
    private val catExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Stores the map key, not the category object; the menu then closes.
        activity.goalBuilderCategory = key
        catExpanded.value = false
    }
}
