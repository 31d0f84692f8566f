/*
 * Returns a callback that stores each new string as the activity's vetAddress.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SetVetAddressAction(activity: MainActivity): (String) -> Unit {
    return { activity.vetAddress = it }
}
