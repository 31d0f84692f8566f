/*
 * Menu-item callback bound to one candidate dog. It writes the id before clearing the shared
 * expanded flag.
 */
package com.taldavio.companion

/** Select a candidate dog and collapse the dropdown in a single action. */
internal class DogMenuItemClick(
    private val activity: MainActivity,
    private val dog: GpCandidateDogItem,
) : () -> Unit {
    override fun invoke() {
        // Stores the dog's id, not the dog; the host derives the shown dog from it.
        activity.candidateDogId = dog.id
        activity.candidateDogExpanded = false
    }
}
