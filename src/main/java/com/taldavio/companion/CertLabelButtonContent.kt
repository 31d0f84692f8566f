/*
 * Compose content lambda for a certification button's label, drawn as a single line of small label
 * text inside the button's RowScope.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda class for cert label button content. */
internal class CertLabelButtonContent(
    private val label: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        // maxLines = 1 keeps a long label from wrapping and making the button taller.
        Text(
            text = label,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
