/*
 * Returns a callback that stores each new string as the activity's vetNotes.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SetVetNotesAction(activity: MainActivity): (String) -> Unit {
    return { activity.vetNotes = it }
}
