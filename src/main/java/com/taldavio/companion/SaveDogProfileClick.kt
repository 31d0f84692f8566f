/*
 * Handles the save click for the dog profile editor. It checks for a token and a non-blank name,
 * sets the saving flag, clears both messages, then runs the API update on the IO dispatcher.
 * Results reach the UI only through the passed-in MutableState holders and the activity's dog
 * list.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Validates the name, then saves the edited profile on Dispatchers.IO and renames the
// matching entry in the activity's dog list.
internal class SaveDogProfileClick(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val name: MutableState<String>,
    private val errorMsg: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val successMsg: MutableState<String>,
    private val breed: MutableState<String>,
    private val chipNum: MutableState<String>,
    private val weightStr: MutableState<String>,
    private val dob: MutableState<String>,
    private val notes: MutableState<String>,
    private val profile: MutableState<GpDogProfile?>,
) : () -> Unit {
    override fun invoke() {
        // Without a token the click is dropped silently and no state changes.
        val t = activity.currentToken ?: return
        if (name.value.isBlank()) {
            errorMsg.value = "Name is required.";
            return
        }
        saving.value = true; errorMsg.value = ""; successMsg.value = ""
        scope.launch {
            try {
                // Each field is trimmed, and the weight becomes null when it doesn't parse: " 12.5
                // " gives 12.5f, but "abc" gives null.
                val msg = withContext(Dispatchers.IO) {
                    activity.api.updateDogProfile(
                        t,
                        name.value.trim(),
                        breed.value.trim(),
                        chipNum.value.trim(),
                        weightStr.value.trim().toFloatOrNull(),
                        dob.value.trim(),
                        false,
                        notes.value.trim()
                    )
                }
                successMsg.value = msg
                // Only the name is patched locally; when profile is null the lookup id falls back
                // to 0.
                activity.currentDogs =
                    activity.currentDogs.map { if (it.id == (profile.value?.id ?: 0)) it.copy(name = name.value.trim()) else it }
            } catch (e: Throwable) {
                errorMsg.value = activity.friendlyMessage(e.message, "Could not save.")
            } finally {
                // Runs after both success and failure, so the button leaves its saving state
                // either way.
                saving.value = false
            }
        }
    }
}
