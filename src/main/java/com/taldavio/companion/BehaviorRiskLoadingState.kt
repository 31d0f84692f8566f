/*
 * Fills the space while no risk result is shown. During loading it shows only a message. Otherwise
 * it says nothing is loaded and offers a Reload button that asks the activity to load the risk
 * again.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BehaviorRiskLoadingState(
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Text(if (activity.isLoading) "Loading risk assessment..." else "No assessment loaded.", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        if (!activity.isLoading) {
            Spacer(Modifier.height(8.dp))
            // The lambda reads currentActiveDogId when it is clicked, not when it is composed. So
            // the reload targets whichever dog is active at that moment.
            Button(onClick = { activity.loadBehaviorRisk(activity.currentActiveDogId) }) { Text("Reload") }
        }
    }
}
