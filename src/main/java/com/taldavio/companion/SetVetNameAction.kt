/*
 * Returns a callback that stores each new string as the activity's vetName.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SetVetNameAction(activity: MainActivity): (String) -> Unit {
    return { activity.vetName = it }
}
