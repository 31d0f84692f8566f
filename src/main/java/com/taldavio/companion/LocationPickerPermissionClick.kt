/*
 * Click handler for the location button that checks the current location permissions before
 * fetching. If fine or coarse access is already granted, it fetches straight away through
 * locationPickerDoFetch. Otherwise it launches a permission request whose result map has the shape
 * that LocationPickerPermissionCallback accepts, and that callback holds the same scope and
 * states.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

// Action callbacks for LocationPickerButton.

class LocationPickerPermissionClick(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val scope: CoroutineScope,
    private val isLocating: MutableState<Boolean>,
    private val locationError: MutableState<String>,
    private val activity: MainActivity,
    private val onLocationFound: (String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Coarse access alone is enough, which matches the callback's fine-or-coarse rule, so a
        // user who granted only approximate location is not asked again.
        if (fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED) {
            locationPickerDoFetch(scope, isLocating, locationError, activity, context, onLocationFound)
        } else {
            // Requesting both permissions together lets the system offer precise or approximate
            // access in a single dialog.
            launcher.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        }
    }
}
