/*
 * Holds the activity and writes the box's requested expanded state to candidateDogExpanded, the
 * same flag the trailing icon reads.
 */
package com.taldavio.companion

/**
 * Open/close callback of the candidate-dog dropdown box.
 */
internal class DogDropdownChange(
    private val activity: MainActivity,
) : (Boolean) -> Unit {
    /**
     * Stores the requested value as given; nothing is toggled here.
     */
    override fun invoke(expanded: Boolean) {
        activity.candidateDogExpanded = expanded
    }
}
