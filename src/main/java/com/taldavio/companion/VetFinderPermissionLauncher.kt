/*
 * Builds the callback for a multiple-permission request. It either reports a denial in errorMsg or
 * starts location detection through detectAndSearch, passing the same shared state along.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a lambda instead of acting directly, so it can be registered as a result callback. Fine
 * or coarse access is enough, and a key missing from the map counts as not granted.
 */
fun vetFinderPermissionHandler(
    scope: CoroutineScope,
    detecting: MutableState<Boolean>,
    activity: MainActivity,
    context: Context,
    locationLabel: MutableState<String>,
    errorMsg: MutableState<String>,
    currentLat: MutableState<Double>,
    currentLng: MutableState<Double>,
    searching: MutableState<Boolean>,
    destination: MutableState<String>,
    afterHours: MutableState<Boolean>,
    searchResult: MutableState<GpVetFinderResponse?>,
): (Map<String, Boolean>) -> Unit = { perms ->
    val granted = perms[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
        perms[Manifest.permission.ACCESS_COARSE_LOCATION] == true
    if (!granted) {
        // Only the message is set here, and detecting and searching are left as they were.
        errorMsg.value = "Location permission denied — cannot search without a location."
    } else {
        // Returns as soon as the coroutine is launched, so the callback does not wait for a
        // location.
        detectAndSearch(
            scope = scope,
            detecting = detecting,
            activity = activity,
            context = context,
            locationLabel = locationLabel,
            currentLat = currentLat,
            currentLng = currentLng,
            searching = searching,
            errorMsg = errorMsg,
            destination = destination,
            afterHours = afterHours,
            searchResult = searchResult,
        )
    }
}
