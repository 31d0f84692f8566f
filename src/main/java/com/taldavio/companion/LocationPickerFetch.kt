package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState

// Resolves the current location and reports it, or an error when none could be found.
suspend fun MainActivity.fetchLocation(
    context: Context,
    isLocating: MutableState<Boolean>,
    locationError: MutableState<String>,
    onLocationFound: (String, String) -> Unit
) {
    val result = resolveLocation(context)
    // Cleared before checking the result so the label resets on success and failure alike.
    isLocating.value = false
    if (result != null) {
        onLocationFound(result.first, result.second)
    } else {
        locationError.value = "Could not determine location. Try again."
    }
}
