/*
 * Returns a callback that stores each new flag as the activity's vetIsPrimary.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SetVetIsPrimaryAction(activity: MainActivity): (Boolean) -> Unit {
    return { activity.vetIsPrimary = it }
}
