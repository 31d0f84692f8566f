/*
 * Looks up a typed place name and reuses doSearch with the coordinates it finds. The blocking
 * lookup runs on the IO dispatcher, and the state is updated after withContext resumes in the
 * caller's context. At most one match is requested and only the first is used. An exception, an
 * empty list and a null list all end in the same message.
 */
package com.taldavio.companion

import android.content.Context
import android.location.Geocoder

import androidx.compose.runtime.MutableState

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Geocodes the manually entered location on the IO dispatcher, then stores the resolved
// label and coordinates and starts a vet search there. Geocoder failures count as no result.
suspend fun searchManualLocation(
    context: Context,
    manualLocation: MutableState<String>,
    detecting: MutableState<Boolean>,
    locationLabel: MutableState<String>,
    currentLat: MutableState<Double>,
    currentLng: MutableState<Double>,
    activity: MainActivity,
    scope: CoroutineScope,
    searching: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    destination: MutableState<String>,
    afterHours: MutableState<Boolean>,
    searchResult: MutableState<GpVetFinderResponse?>,
) {
    // Holds the address list, which can be empty, or null if the lookup threw.
    val coords = withContext(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // The synchronous getFromLocationName is deprecated on newer API levels. Here it
            // already runs on IO.
            @Suppress("DEPRECATION")
            geocoder.getFromLocationName(
                manualLocation.value.trim(),
                1,
            )
        } catch (_: Exception) {
            // For example, an IOException when the geocoding service cannot be reached.
            null
        }
    }
    // Cleared before the result is checked, so detection ends on both branches.
    detecting.value = false
    val address = coords?.firstOrNull()
    if (address != null) {
        // Falls back to the trimmed input when the address has no first line. For example, " 90210
        // " is stored as "90210".
        locationLabel.value = address.getAddressLine(0) ?: manualLocation.value.trim()
        currentLat.value = address.latitude
        currentLng.value = address.longitude
        doSearch(
            activity, scope, searching, errorMsg, destination, afterHours, searchResult,
            address.latitude, address.longitude,
        )
    } else {
        errorMsg.value = "Could not find that location. Try a city name or zip code."
    }
}
