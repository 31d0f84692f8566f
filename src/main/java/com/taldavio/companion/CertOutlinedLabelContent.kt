/*
 * Compose content lambda that draws an outlined certification button's label as single-line small
 * label text within the button's RowScope.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda class for cert outlined button label text. */
internal class CertOutlinedLabelContent(
    private val label: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Limiting the text to one line keeps outlined buttons at a uniform height even when
        // labels differ in length.
        Text(
            text = label,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
