/*
 * Shows a small spinner while a demo reset is running, and the "Reset Now" label otherwise, inside
 * a row.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.DemoModeResetContent(resetting: Boolean) {
    if (resetting) {
        // The spinner is 14 dp with a 2 dp stroke and fills the row slot that the label uses.
        CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp, color = Color(0xFF92400E))
    } else {
        Text("Reset Now", fontSize = 11.sp)
    }
}
