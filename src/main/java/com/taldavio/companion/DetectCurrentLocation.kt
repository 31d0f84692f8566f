/*
 * Feeds a vet search from the current position. The label comes from the activity's
 * resolveLocation, but the search coordinates come from a separate fused-provider fix. That fix
 * arrives in a success listener, so the search can begin after this function has returned. A
 * failure at any stage writes a message to errorMsg and starts no search.
 */
package com.taldavio.companion

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import kotlinx.coroutines.CoroutineScope

// Resolves the device location and its label, then asks the fused location provider for a
// current fix and starts a vet search at those coordinates.
suspend fun detectCurrentLocation(
    context: Context,
    activity: MainActivity,
    detecting: MutableState<Boolean>,
    locationLabel: MutableState<String>,
    currentLat: MutableState<Double>,
    currentLng: MutableState<Double>,
    scope: CoroutineScope,
    searching: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    destination: MutableState<String>,
    afterHours: MutableState<Boolean>,
    searchResult: MutableState<GpVetFinderResponse?>,
) {
    val result = activity.resolveLocation(context)
    // Cleared once resolveLocation returns and before the fix is requested, so the indicator does
    // not cover the wait for the fix.
    detecting.value = false
    if (result != null) {
        // The pair's first component is ignored; only the label is kept.
        val (_, label) = result
        locationLabel.value = label
        // Request a fresh high-accuracy fix for the search coordinates.
        val fused = LocationServices.getFusedLocationProviderClient(context)
        // Only a SecurityException thrown by the getCurrentLocation call itself is caught here.
        try {
            @Suppress("MissingPermission")
            val locTask = fused.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            locTask.addOnSuccessListener { loc: android.location.Location? ->
                if (loc != null) {
                    // The coordinates are stored before doSearch, so the shared state already
                    // matches the search being run.
                    currentLat.value = loc.latitude
                    currentLng.value = loc.longitude
                    doSearch(
                        activity, scope, searching, errorMsg, destination, afterHours, searchResult,
                        loc.latitude, loc.longitude,
                    )
                } else {
                    // A successful task can still deliver a null location, and then no search
                    // starts.
                    errorMsg.value = "Could not get precise location."
                }
            }
        } catch (_: SecurityException) {
            errorMsg.value = "Location permission required."
        }
    } else {
        errorMsg.value = "Could not determine location."
    }
}
