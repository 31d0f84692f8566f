/*
 * Click handler that selects a community challenge by writing its key into the shared selection
 * state and zeroing the shared check-in counter.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class CommunityChallengeSelectClick(
  private val challenge: CommunityChallenge,
  private val selectedKey: MutableState<String>,
  private val checkIns: MutableIntState,
  private val activity: MainActivity,
  private val notes: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    // Picking a challenge starts its check-in count over
    selectedKey.value = challenge.key
    checkIns.intValue = 0
    // Runs after both updates, so the activity saves the new key with a count of zero, along with
    // the current notes.
    activity.saveCommunityChallenges(selectedKey, checkIns, notes)
  }
}
