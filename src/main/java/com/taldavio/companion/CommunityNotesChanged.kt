package com.taldavio.companion

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Callback for note edits: stores the new text, then saves all three states together.
 */
internal class CommunityNotesChanged(
    private val notesDelegate: MutableState<String>,
    private val activity: MainActivity,
    private val selectedKeyDelegate: MutableState<String>,
    private val checkInsDelegate: MutableIntState,
) : (String) -> Unit {
    override fun invoke(next: String) {
        notesDelegate.value = next
        // The state is written first, so the save receives a delegate already holding the new
        // text.
        activity.saveCommunityChallenges(selectedKeyDelegate, checkInsDelegate, notesDelegate)
    }
}
