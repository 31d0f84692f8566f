/*
 * Renders one small line naming the handler and the dog, separated by a middle dot, in the small
 * body style and a muted variant color; both names are inserted exactly as given.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class AdaAccessCardHandlerDogLine(
    private val handlerName: String,
    private val dogName: String,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Text(
            text = "Handler: $handlerName  \u00b7  Dog: $dogName",
            style = MaterialTheme.typography.bodySmall,
            color = GpOnSurfaceVariant,
        )
    }
}
