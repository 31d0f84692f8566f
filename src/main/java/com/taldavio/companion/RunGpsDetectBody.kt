package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun runGpsDetect(
    scope: CoroutineScope,
    detectingState: MutableState<Boolean>,
    gpsStatusState: MutableState<String>,
    activity: MainActivity,
    context: Context,
    states: List<StateSDLaw>,
    selectedStateState: MutableState<StateSDLaw?>
) {
    detectingState.value = true
    // Runs on a coroutine, so the call returns before the suspending location lookup finishes.
    scope.launch {
        runGpsDetectBody(activity, context, detectingState, states, selectedStateState, gpsStatusState)
    }
}

/**
 * Full GPS detection body (called after permission granted).
 */
private suspend fun runGpsDetectBody(
    activity: MainActivity,
    context: Context,
    detectingState: MutableState<Boolean>,
    states: List<StateSDLaw>,
    selectedStateState: MutableState<StateSDLaw?>,
    gpsStatusState: MutableState<String>
) {
    val location = activity.resolveLocation(context)

    // The flag is cleared before the result is checked, so it is reset on success and failure
    // alike.
    detectingState.value = false

    if (location != null) {
        // The state is taken from the last comma-separated part of the address
        val stateName: String = location.second.split(", ").lastOrNull()?.trim() ?: ""
        // With a second value of "Austin, Texas", "Texas" is passed to the matcher.
        val match: StateSDLaw? = MainActivity.Companion.matchStateFromAdminArea(states, stateName)
        if (match != null) {
            selectedStateState.value = match
            gpsStatusState.value = "📍 Auto-detected: " + match.name
        } else {
            gpsStatusState.value = "📍 Location found but state not matched — select manually"
        }
    } else {
        gpsStatusState.value = "Could not get location — select manually"
    }
}
