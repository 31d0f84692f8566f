/*
 * Runs a vet search through activity.api and reports it through Compose state. The non-suspending
 * overload sets searching and launches the suspending one. That one calls findVets on the IO
 * dispatcher, stores the response or an error message, and clears searching in every outcome.
 */
package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts a search from a callback that cannot suspend: marks it searching, then runs it in the scope. */
fun doSearch(
    activity: MainActivity,
    scope: CoroutineScope,
    searching: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    destination: MutableState<String>,
    afterHours: MutableState<Boolean>,
    searchResult: MutableState<GpVetFinderResponse?>,
    lat: Double,
    lng: Double,
) {
    // Set before launching so the flag is already true when this call returns, even before the
    // coroutine starts.
    searching.value = true
    scope.launch {
        // A null currentToken is passed on as an empty string.
        doSearch(activity, activity.currentToken.orEmpty(), lat, lng, destination, afterHours, searchResult, errorMsg, searching)
    }
}

suspend fun doSearch(
    activity: MainActivity,
    token: String,
    lat: Double,
    lng: Double,
    destination: MutableState<String>,
    afterHours: MutableState<Boolean>,
    searchResult: MutableState<GpVetFinderResponse?>,
    errorMsg: MutableState<String>,
    searching: MutableState<Boolean>,
) {
    try {
        // The network call runs on the IO dispatcher, and the state writes below happen back in
        // the caller's context.
        val result = withContext(Dispatchers.IO) {
            // The destination is trimmed, so text made only of whitespace is sent as an empty
            // string.
            activity.api.findVets(
                token,
                lat,
                lng,
                50,
                destination.value.trim(),
                afterHours.value,
            )
        }
        // An empty response is still stored, so the cleared list and the message below appear
        // together.
        searchResult.value = result
        if (result.vets.isEmpty()) {
            errorMsg.value = "No vets found. Try increasing your search area or adjusting filters."
        }
    } catch (e: Throwable) {
        // Any Throwable is turned into display text by friendlyMessage, with a fixed fallback.
        errorMsg.value = activity.friendlyMessage(e.message, "Could not search for vets.")
    } finally {
        // Cleared on success, on an empty result and on failure alike.
        searching.value = false
    }
}
