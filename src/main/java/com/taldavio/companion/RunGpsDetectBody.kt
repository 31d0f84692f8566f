/*
 * Detects the user's state from the device location and selects the matching StateSDLaw.
 * runGpsDetect sets detecting, then launches the suspend body in the given scope. The body awaits
 * activity.resolveLocation, clears detecting, and then writes either the matched state with a
 * status message or a fallback message to gpsStatus.
 */
package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun runGpsDetect(
    scope: CoroutineScope,
    detecting: MutableState<Boolean>,
    gpsStatus: MutableState<String>,
    activity: MainActivity,
    context: Context,
    states: List<StateSDLaw>,
    selectedState: MutableState<StateSDLaw?>
) {
    // Set before launching so the UI shows detection in progress at once.
    detecting.value = true
    scope.launch {
        runGpsDetectBody(activity, context, detecting, states, selectedState, gpsStatus)
    }
}

/**
 * Full GPS detection body (called after permission granted).
 */
private suspend fun runGpsDetectBody(
    activity: MainActivity,
    context: Context,
    detecting: MutableState<Boolean>,
    states: List<StateSDLaw>,
    selectedState: MutableState<StateSDLaw?>,
    gpsStatus: MutableState<String>
) {
    val location = activity.resolveLocation(context)

    // Cleared on every outcome, before any state matching.
    detecting.value = false

    if (location != null) {
        // The state is taken from the last comma-separated part of the address
        val stateName: String = location.second.split(", ").lastOrNull()?.trim() ?: ""
        val match: StateSDLaw? = MainActivity.matchStateFromAdminArea(states, stateName)
        if (match != null) {
            selectedState.value = match
            gpsStatus.value = "📍 Auto-detected: " + match.name
        } else {
            gpsStatus.value = "📍 Location found but state not matched — select manually"
        }
    } else {
        gpsStatus.value = "Could not get location — select manually"
    }
}
