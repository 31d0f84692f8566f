/*
 * Renders the card button's text, chosen only by whether this dog is already active.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DogCardButtonLabel(active: Boolean) {
    Text(if (active) "Active dog" else "Use this dog")
}
