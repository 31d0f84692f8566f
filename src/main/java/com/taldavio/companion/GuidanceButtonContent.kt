/*
 * Builds the content of a guidance button from a shared running flag: a spinner and the label
 * while a request is in flight, or the label alone otherwise.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Button content: shows a small spinner before the label while a request is running.
internal fun GuidanceButtonContent(
    running: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (running.value) {
        // Drawn in onPrimary so it contrasts with a primary-coloured button, and kept small to sit
        // inline with the text.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
        // Added only with the spinner, so the label alone has no leading gap.
        Spacer(Modifier.width(8.dp))
    }
    Text("Get Guidance")
}
