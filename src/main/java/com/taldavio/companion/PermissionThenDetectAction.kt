/*
 * Bundles all the vet-finder state that detectAndSearch needs behind one zero-argument callback,
 * so the screen can pass a single action. Permissions are checked again on every invocation. When
 * they are missing, this class only launches the request, and any detection after a grant depends
 * on the launcher's own result callback.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope

// Detect action for the vet finder. Requests location permission when neither fine nor
// coarse location is granted; otherwise detects the location and searches right away.
class PermissionThenDetectAction(
    private val context: Context,
    private val permLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val scope: CoroutineScope,
    private val detecting: MutableState<Boolean>,
    private val activity: MainActivity,
    private val locationLabel: MutableState<String>,
    private val currentLat: MutableState<Double>,
    private val currentLng: MutableState<Double>,
    private val searching: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val destination: MutableState<String>,
    private val afterHours: MutableState<Boolean>,
    private val searchResult: MutableState<GpVetFinderResponse?>,
) : Function0<Unit> {
    override fun invoke() {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough. The request is made only when both fine and coarse are
        // denied, so a user who granted only coarse goes straight to detection.
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested together, and their grant map goes to the launcher's
            // callback.
            permLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            // The argument order differs from this class's field order: scope, detecting,
            // activity, context, and then the location and search state.
            detectAndSearch(scope, detecting, activity, context, locationLabel, currentLat, currentLng, searching, errorMsg, destination, afterHours, searchResult)
        }
    }
}
