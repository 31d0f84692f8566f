/*
 * Runs the breed-quiz search for the button: it reads the four answer states, calls
 * TaldaVioApi.breedQuiz off the main thread and writes the ranked matches or a message back into
 * shared MutableState that the screen reads. searching is raised before the coroutine starts and
 * lowered in finally, so the spinner stops after success and failure alike.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search button of the breed quiz: sends the four answers and stores the ranked matches.
 */
internal class SearchClick(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val searching: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val expanded: MutableState<String?>,
    private val size: MutableState<String>,
    private val energy: MutableState<String>,
    private val purpose: MutableState<String>,
    private val experience: MutableState<String>,
    private val matches: MutableState<List<GpBreedMatch>>,
) : () -> Unit {
    override fun invoke() {
        // Without a token the click does nothing, not even a message.
        val token = activity.currentToken ?: return
        searching.value = true
        errorMsg.value = ""
        // A new search starts with every match collapsed.
        expanded.value = null
        scope.launch {
            try {
                // breedQuiz blocks on HTTP, so it runs on Dispatchers.IO; a failure leaves the
                // previous matches list in place.
                val result = withContext(Dispatchers.IO) {
                    activity.api.breedQuiz(token, size.value, energy.value, purpose.value, experience.value)
                }
                matches.value = result
            } catch (e: Throwable) {
                errorMsg.value = activity.friendlyMessage(e.message, "Could not find breed matches.")
            } finally {
                searching.value = false
            }
        }
    }
}
