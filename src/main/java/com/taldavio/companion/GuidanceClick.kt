/*
 * Handles a click that asks the activity's API for a training plan from the form's topic, issue,
 * context, tried steps and safety flags. It checks the issue, sets the running and error states,
 * and launches a coroutine that fills either the plan or an error message.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a no-argument function, it can be passed wherever a click callback is expected.
 */
internal class GuidanceClick(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val issue: MutableState<String>,
    private val errorMsg: MutableState<String>,
    private val running: MutableState<Boolean>,
    private val selectedTopic: MutableState<String>,
    private val context: MutableState<String>,
    private val whatTried: MutableState<String>,
    private val safetyFlags: MutableState<String>,
    private val plan: MutableState<GpTrainingPlan?>
) : Function0<Unit> {
    override fun invoke() {
        if (issue.value.isBlank()) {
            errorMsg.value = "Describe the issue first."
            return
        }
        // Without a token the click does nothing, and the running and error states stay unchanged.
        val token = activity.currentToken ?: return
        running.value = true
        errorMsg.value = ""
        scope.launch {
            try {
                // The assistant call is blocking network work, so it runs off the main thread.
                val result = withContext(Dispatchers.IO) {
                    activity.api.runTrainingAssistant(
                        token,
                        selectedTopic.value,
                        issue.value,
                        context.value,
                        whatTried.value,
                        safetyFlags.value
                    )
                }
                // On failure the previous plan is kept, since only this line writes the plan.
                plan.value = result
            } catch (e: Throwable) {
                errorMsg.value = activity.friendlyMessage(
                    e.message,
                    "Could not get guidance."
                )
            } finally {
                // In finally, so the spinner is switched off after both success and failure.
                running.value = false
            }
        }
    }
}
