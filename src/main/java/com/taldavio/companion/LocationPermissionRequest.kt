/*
 * Runs detection when a location permission is already held, and otherwise opens the system
 * permission dialog through the passed launcher. The launcher reports back with a map from
 * permission name to a granted flag. That result goes to whatever callback the launcher was
 * registered with, because this class does nothing further after launching.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

/**
 * Being a () -> Unit, an instance can be handed over wherever a no-argument handler, such as a
 * click action, is expected.
 */
internal class LocationPermissionRequest(
    private val context: Context,
    private val permLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val scope: CoroutineScope,
    private val detecting: MutableState<Boolean>,
    private val gpsStatus: MutableState<String>,
    private val activity: MainActivity,
    private val states: List<StateSDLaw>,
    private val selectedState: MutableState<StateSDLaw?>,
) : () -> Unit {
    override fun invoke() {
        // The || short-circuits, so the coarse check runs only when fine location is not granted.
        val granted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            // The same shared states are passed as in the already-granted check, so both paths
            // drive one detection flow.
            runGpsDetect(
                scope,
                detecting,
                gpsStatus,
                activity,
                context,
                states,
                selectedState,
            )
        } else {
            // Both permissions are requested together, and granting only coarse location is enough
            // for the next invoke to take the detection branch.
            permLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
    }
}
