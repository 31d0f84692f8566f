/*
 * Row-scoped composable that draws the content of the location button: a 16dp location icon, a 6dp
 * gap and a text label. Reading isLocating.value inside the composable makes Compose recompose
 * when that shared state changes, so the label flips between "Getting location…" and "Use my
 * location".
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LocationPickerIconLabel(private val isLocating: MutableState<Boolean>) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Icon(Icons.Filled.MyLocation, null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        // The icon has no content description, so this text is the only label the button exposes.
        Text(if (isLocating.value) "Getting location…" else "Use my location")
    }
}
