/*
 * Returns a callback that stores each new string as the activity's vetClinic.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SetVetClinicAction(activity: MainActivity): (String) -> Unit {
    return { activity.vetClinic = it }
}
