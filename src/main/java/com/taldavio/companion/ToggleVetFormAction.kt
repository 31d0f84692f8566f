/*
 * Returns a callback that flips the activity's vetShowForm each time it runs.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun ToggleVetFormAction(activity: MainActivity): () -> Unit {
    return { activity.vetShowForm = !activity.vetShowForm }
}
