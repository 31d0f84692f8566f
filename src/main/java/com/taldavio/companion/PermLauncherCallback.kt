package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a map of permission names to grant results, then either starts GPS detection or asks for
 * manual selection.
 */
internal class PermLauncherCallback(
    private val scope: CoroutineScope,
    private val detectingState: MutableState<Boolean>,
    private val gpsStatusState: MutableState<String>,
    private val activity: MainActivity,
    private val context: Context,
    private val states: List<StateSDLaw>,
    private val selectedStateState: MutableState<StateSDLaw?>
) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(perms: Map<String, Boolean>) {
        val fine: Boolean? = perms.get("android.permission.ACCESS_FINE_LOCATION")
        val coarse: Boolean? = perms.get("android.permission.ACCESS_COARSE_LOCATION")
        // Either a fine or a coarse grant is enough; a missing key reads as null and counts as
        // denied.
        if (fine == true || coarse == true) {
            runGpsDetect(
                scope, detectingState, gpsStatusState,
                activity, context, states, selectedStateState
            )
        } else {
            gpsStatusState.value = "Location permission denied — select state manually"
        }
    }
}
