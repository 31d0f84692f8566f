/*
 * Turns a search button press into one of three outcomes, chosen fresh on each press. Both search
 * paths set the detecting flag and clear the error message before launching a coroutine in the
 * supplied scope. They then hand the shared Compose state holders to searchManualLocation or
 * detectCurrentLocation, whose code is not shown here. The permission path only asks for access;
 * it changes no state here and starts no search.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for the vet search button. Searches from the
 * manually-typed location when one is entered; otherwise starts the
 * GPS search if fine or coarse location permission is granted, or
 * requests both permissions via the permission launcher.
 */
internal class VetFinderSearchAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val permLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val manualLocation: MutableState<String>,
    private val detecting: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val locationLabel: MutableState<String>,
    private val currentLat: MutableState<Double>,
    private val currentLng: MutableState<Double>,
    private val activity: MainActivity,
    private val searching: MutableState<Boolean>,
    private val destination: MutableState<String>,
    private val afterHours: MutableState<Boolean>,
    private val searchResult: MutableState<GpVetFinderResponse?>,
) : () -> Unit {
    override fun invoke() {
        // isNotBlank treats whitespace-only text as no entry, so typing only spaces falls through
        // to the device-location path.
        if (manualLocation.value.isNotBlank()) {
            // These flags are set synchronously, before the coroutine starts, so the UI shows
            // progress and drops a stale error at once.
            detecting.value = true; errorMsg.value = ""
            scope.launch { searchManualLocation(context, manualLocation, detecting, locationLabel, currentLat, currentLng, activity, scope, searching, errorMsg, destination, afterHours, searchResult) }
        } else {
            val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION); val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            // Either grant is enough, so a user who allowed only approximate location still
            // searches without being asked again; with neither, the else branch requests both.
            if (fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED) {
                detecting.value = true; errorMsg.value = ""
                scope.launch { detectCurrentLocation(context, activity, detecting, locationLabel, currentLat, currentLng, scope, searching, errorMsg, destination, afterHours, searchResult) }
            } else permLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }
}
