/*
 * Handles the result map from a location permission request. If either fine or coarse location was
 * granted, it starts GPS state detection with the Compose states it holds. Otherwise it only
 * writes a manual-selection message to gpsStatus.
 */
package com.taldavio.companion

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PermLauncherCallback(
    private val scope: CoroutineScope,
    private val detecting: MutableState<Boolean>,
    private val gpsStatus: MutableState<String>,
    private val activity: MainActivity,
    private val context: Context,
    private val states: List<StateSDLaw>,
    private val selectedState: MutableState<StateSDLaw?>
) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(perms: Map<String, Boolean>) {
        val fine: Boolean? = perms[Manifest.permission.ACCESS_FINE_LOCATION]
        val coarse: Boolean? = perms[Manifest.permission.ACCESS_COARSE_LOCATION]
        // A missing key yields null, which counts as not granted; a coarse grant alone is enough.
        if (fine == true || coarse == true) {
            runGpsDetect(
                scope, detecting, gpsStatus,
                activity, context, states, selectedState
            )
        } else {
            gpsStatus.value = "Location permission denied — select state manually"
        }
    }
}
