/*
 * Sets the picker's loading and error state at once, then runs fetchLocation in the given scope
 * with the same state objects and callback.
 */
package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts a location fetch for the picker; fetchLocation clears isLocating when it ends.
internal fun locationPickerDoFetch(
    scope: CoroutineScope,
    isLocating: MutableState<Boolean>,
    locationError: MutableState<String>,
    activity: MainActivity,
    context: Context,
    onLocationFound: (String, String) -> Unit
) {
    isLocating.value = true
    // Clearing it first means an error from an earlier attempt does not show during the new fetch.
    locationError.value = ""
    scope.launch { activity.fetchLocation(context, isLocating, locationError, onLocationFound) }
}
