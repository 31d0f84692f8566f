/*
 * Dismiss callback for the candidate-dog menu. It writes false to the same flag that
 * DogDropdownChange sets.
 */
package com.taldavio.companion

/** Collapse the candidate-dog dropdown on dismiss (outside tap or back press). */
internal class DogDropdownDismiss(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Only closes the menu; the selected dog stays unchanged.
        activity.candidateDogExpanded = false
    }
}
