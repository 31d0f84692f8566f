/*
 * Handles the result map of a multiple-permission request, where each key is a permission name and
 * each value says whether it was granted. Either fine or coarse location is enough to start the
 * fetch through locationPickerDoFetch with the stored scope and states. When neither is granted,
 * it writes a denial message into locationError instead.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LocationPickerPermissionCallback(
    private val scope: CoroutineScope,
    private val isLocating: MutableState<Boolean>,
    private val locationError: MutableState<String>,
    private val activity: MainActivity,
    private val context: Context,
    private val onLocationFound: (String, String) -> Unit
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(perms: Map<String, Boolean>) {
        // A permission missing from the map gives null, and comparing with == true turns that into
        // false instead of throwing.
        val fine = perms[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarse = perms[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        if (fine || coarse) {
            locationPickerDoFetch(scope, isLocating, locationError, activity, context, onLocationFound)
        } else {
            locationError.value = "Location permission denied"
        }
    }
}
