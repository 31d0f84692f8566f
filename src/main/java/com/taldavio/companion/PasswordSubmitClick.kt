/*
 * Implements a () -> Unit click handler that reports validation failures through the shared
 * Compose states pwdError and pwdMsg, then launches a coroutine in the caller's scope to submit
 * through MainActivity's api. pwdSaving is set before launch and cleared in finally, so it tracks
 * whether a request is in flight.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Update-password button: checks the three fields, then sends the change on Dispatchers.IO.
 */
internal class PasswordSubmitClick(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val pwdError: MutableState<String>,
    private val pwdMsg: MutableState<String>,
    private val pwdCurrent: MutableState<String>,
    private val pwdNew: MutableState<String>,
    private val pwdConfirm: MutableState<String>,
    private val pwdSaving: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Without a token the click does nothing, not even a message.
        val token = activity.currentToken ?: return
        // isBlank also rejects whitespace, so "  " counts as empty.
        if (pwdCurrent.value.isBlank() || pwdNew.value.isBlank()) {
            pwdError.value = "Enter your current and new password."
            pwdMsg.value = ""
            return
        }
        // The confirmation is checked here only; the server gets the new password once.
        if (pwdNew.value != pwdConfirm.value) {
            pwdError.value = "New passwords do not match."
            pwdMsg.value = ""
            return
        }
        // Clearing both messages first leaves only this request's outcome on screen.
        pwdSaving.value = true
        pwdError.value = ""
        pwdMsg.value = ""
        scope.launch {
            try {
                val msg = withContext(Dispatchers.IO) {
                    // The field values are read here on the IO thread at send time, not captured
                    // at the click.
                    activity.api.changePassword(token, pwdCurrent.value, pwdNew.value)
                }
                // On success all three fields are cleared; on failure they are kept for another
                // try.
                pwdMsg.value = msg
                pwdCurrent.value = ""
                pwdNew.value = ""
                pwdConfirm.value = ""
            } catch (e: Throwable) {
                pwdError.value = activity.friendlyMessage(e.message, "Could not update password.")
            } finally {
                // Runs after success, failure or cancellation alike.
                pwdSaving.value = false
            }
        }
    }
}
