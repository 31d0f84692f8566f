/*
 * A click handler typed as () -> Unit, so it can be passed straight to onClick; it records the
 * chosen category key and closes the category menu.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState

/** Select a goal-intake category and collapse the dropdown in a single action. */
internal class GoalIntakeCategoryPick(
    private val activity: MainActivity,
    private val key: String,
    private val catExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Stores the map key, not the label; the menu then closes.
        activity.goalIntakeCategory = key
        catExpanded.value = false
    }
}
