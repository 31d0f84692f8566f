package com.taldavio.companion

/**
 * The category dropdown is read-only — user selects from the menu, does not type.
 * These no-op onValueChange handlers satisfy the Compose TextField API requirement.
 */
object IgnoreText : (String) -> Unit {
    /**
     * Typed text is dropped, so the field keeps showing the selected category.
     */
    override fun invoke(text: String) {
        // Intentionally empty
    }
}
