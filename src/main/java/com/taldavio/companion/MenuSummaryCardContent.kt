/*
 * Composable body for a menu summary card that shows the active dog's name in semibold and a small
 * "Signed in as" username line; each line is left out when its dog or current user is null.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class MenuSummaryCardContent(
    private val activeDog: TaldaVioDogItem?,
    private val activity: MainActivity
) {
    @Composable
    fun ColumnScope.Content() {
        activeDog?.let { Text(it.name, fontWeight = FontWeight.SemiBold) }
        activity.currentMe?.let { Text("Signed in as ${it.username}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
    }
}
