/*
 * Saves the add-dog form: after checking the token and the name, it creates the dog on the IO
 * dispatcher, then stores the returned list, selects the new dog and opens the dogs section. The
 * shared saving flag and error message report progress to the form.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kotlin SAM wrapper for button click () -> Unit. Reads add-dog form state and calls API.
 */
internal class AddDogSaveClick(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val name: MutableState<String>,
    private val errorMsg: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val breed: MutableState<String>,
    private val dob: MutableState<String>,
    private val notes: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Without a token the click is silently ignored, and no error is shown.
        val token = activity.currentToken ?: return
        if (name.value.isBlank()) {
            errorMsg.value = "Dog name is required."
            return
        }
        // Set before launching so the form shows progress at once.
        saving.value = true
        errorMsg.value = ""
        scope.launch {
            try {
                // Only the name was validated, so the other trimmed fields may be empty.
                val (newId, dogs) = withContext(Dispatchers.IO) {
                    activity.api.createDog(
                        token,
                        name.value.trim(),
                        breed.value.trim(),
                        dob.value.trim(),
                        notes.value.trim()
                    )
                }
                activity.currentDogs = dogs
                activity.currentActiveDogId = newId
                activity.currentSection = NavSection.DOGS
            } catch (e: Throwable) {
                errorMsg.value = activity.friendlyMessage(e.message, "Could not add dog.")
            } finally {
                // Clears the flag on both success and failure.
                saving.value = false
            }
        }
    }
}
