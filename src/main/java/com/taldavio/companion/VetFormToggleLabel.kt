/*
 * Labels the form toggle "Cancel" while vetShowForm is true, otherwise as the add-vet prompt.
 */
package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun VetFormToggleLabel(activity: MainActivity) {
    Text(if (activity.vetShowForm) "Cancel" else "+ Add Vet Contact")
}
