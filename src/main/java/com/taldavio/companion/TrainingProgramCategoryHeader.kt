/*
 * Returns row content for a collapsible category header, with the category name on the left and a
 * mastered count plus an expand arrow on the right.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

internal fun MainActivity.trainingProgramCategoryHeader(
    category: String,
    masteredInCat: Int,
    items: List<GpTrainingItem>,
    expanded: Boolean
): @Composable (RowScope.() -> Unit) = {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the name all space the counter leaves, so a long name shrinks instead of
        // pushing the counter off the row.
        Text(category, fontWeight = FontWeight.SemiBold, color = GpOnSurface, modifier = Modifier.weight(1f))
        // Reads mastered over item count, e.g. 3 mastered of 8 items while expanded shows "3/8
        // ▲"; masteredInCat is shown as given, not checked against items.
        Text("$masteredInCat/${items.size}  ${if (expanded) "▲" else "▼"}", style = MaterialTheme.typography.labelSmall, color = GpOnSurfaceVariant)
    }
}
