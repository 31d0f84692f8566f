package com.taldavio.companion

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Callback for note edits: stores the new text, then saves all three states together.
 */
internal class CommunityNotesChanged(
    private val notes: MutableState<String>,
    private val activity: MainActivity,
    private val selectedKey: MutableState<String>,
    private val checkIns: MutableIntState,
) : (String) -> Unit {
    override fun invoke(next: String) {
        notes.value = next
        // The state is written first, so the save receives a state already holding the new
        // text.
        activity.saveCommunityChallenges(selectedKey, checkIns, notes)
    }
}
