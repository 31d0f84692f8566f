/*
 * Returns a callback that stores each new string as the activity's vetPhone.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SetVetPhoneAction(activity: MainActivity): (String) -> Unit {
    return { activity.vetPhone = it }
}
