/*
 * Builds the contents of the update-check button: a small spinner while the activity's
 * updateChecking flag is true, then a fixed label. The flag is read on each composition.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CheckUpdateButtonContent(private val activity: MainActivity) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // Spinner shown while an update check is running
        if (activity.updateChecking) {
            // Sized at 18 dp with a 2 dp stroke and drawn in onPrimary, the content color for
            // primary-colored surfaces.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
            // Added only together with the spinner, so the idle label has no leading gap.
            Spacer(Modifier.width(8.dp))
        }
        Text("Check for Update")
    }
}
