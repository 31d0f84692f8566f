/*
 * Builds the header row of a certification category as a Compose content lambda: the category name
 * on the left, and on the right a proficiency count with an arrow that shows whether the category
 * is open. The four constructor values are fixed when the object is made, so the caller creates a
 * new instance whenever the count or the expanded state changes.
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

/** Lambda class for cert category row content. */
internal class CertCategoryRowContent(
    private val category: String,
    private val proficientInCat: Int,
    private val items: List<GpCertItem>,
    private val expanded: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Being a RowScope extension, this runs inside a caller's Row, and the nested full-width
        // Row with SpaceBetween pushes the two texts to opposite edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = category,
                color = GpOnSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // With proficientInCat 3, five items and expanded true, this shows "3/5  ▲"; the
            // numerator is passed in and is not checked against the list size.
            Text(
                text = "$proficientInCat/${items.size}  ${if (expanded) "▲" else "▼"}",
                color = GpOnSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
