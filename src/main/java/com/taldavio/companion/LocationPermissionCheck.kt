/*
 * Checks, each time it is invoked, whether fine or coarse location permission is already held. If
 * either is held, it passes its constructor-held scope, detection flag, status text, activity,
 * context, state list and selection holder to runGpsDetect.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

// Starts GPS detection right away when a location permission is already granted.
internal class LocationPermissionCheck(
    private val context: Context,
    private val scope: CoroutineScope,
    private val detecting: MutableState<Boolean>,
    private val gpsStatus: MutableState<String>,
    private val activity: MainActivity,
    private val states: List<StateSDLaw>,
    private val selectedState: MutableState<StateSDLaw?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // Either permission is enough, so a user who granted only approximate location still
        // reaches detection.
        val fineGranted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        val coarseGranted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        // If both checks fail, the call returns without touching any state and without asking for
        // permission.
        if (fineGranted || coarseGranted) runGpsDetect(
            scope,
            detecting,
            gpsStatus,
            activity,
            context,
            states,
            selectedState,
        )
    }
}
