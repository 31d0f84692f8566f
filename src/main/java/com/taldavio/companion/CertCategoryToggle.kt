/*
 * Click handler that opens or closes one certification category by reassigning the activity's
 * expanded-categories collection.
 */
package com.taldavio.companion

/** Lambda class for cert category expand/collapse toggle. */
internal class CertCategoryToggle(
    private val activity: MainActivity,
    private val expanded: Boolean,
    private val category: String,
) : () -> Unit {
    override fun invoke() {
        // The expanded flag is captured when the handler is built, so the toggle is decided from
        // that value, not from a fresh read: true removes the category, false adds it.
        activity.certExpandedCategories =
            if (expanded) activity.certExpandedCategories - category else activity.certExpandedCategories + category
    }
}
