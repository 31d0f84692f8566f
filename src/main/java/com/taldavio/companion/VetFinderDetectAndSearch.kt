package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun detectAndSearch(
    scope: CoroutineScope,
    detecting: MutableState<Boolean>,
    activity: MainActivity,
    context: Context,
    locationLabel: MutableState<String>,
    currentLat: MutableState<Double>,
    currentLng: MutableState<Double>,
    searching: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    destination: MutableState<String>,
    afterHours: MutableState<Boolean>,
    searchResult: MutableState<GpVetFinderResponse?>,
) {
    scope.launch {
        // detectCurrentLocation clears detecting whether or not a location was resolved; a null
        // result leaves the previous label unchanged.
        detectCurrentLocation(context, activity, detecting, locationLabel, currentLat, currentLng, scope, searching, errorMsg, destination, afterHours, searchResult)
    }
}
