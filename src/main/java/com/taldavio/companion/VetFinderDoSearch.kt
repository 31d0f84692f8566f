package com.taldavio.companion

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        val result = withContext(Dispatchers.IO) {
            activity.api.findVets(
                token,
                lat,
                lng,
                50,
                destination.value.trim(),
                afterHours.value,
            )
        }
        searchResult.value = result
        // A successful call with no vets still replaces the old result; only the message marks it
        // as empty.
        if (result.vets.isEmpty()) {
            errorMsg.value = "No vets found. Try increasing your search area or adjusting filters."
        }
    } catch (e: Throwable) {
        errorMsg.value = activity.friendlyMessage(e.message, "Could not search for vets.")
    } finally {
        // Runs after success, an empty result or any thrown error, so searching is always cleared.
        searching.value = false
    }
}
