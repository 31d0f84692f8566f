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

/**
 * Content of the search button — toggles between a spinner+label
 * and the static "Search nearby" / "Search along route" text based
 * on whether a search is in flight or a navigation destination is
 * set.
 */
internal class VetFinderSearchButtonContent(
    private val searching: MutableState<Boolean>,
    private val destination: MutableState<String>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The in-flight state takes priority, so the spinner shows whether or not a destination is
        // set.
        if (searching.value) {
            // The spinner is kept small and thin so it fits beside the label inside the button
            // row.
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
            Text("Searching\u2026")
        } else {
            // A whitespace-only destination counts as none and keeps the "nearby" label.
            Text(if (destination.value.isBlank()) "Search nearby" else "Search along route")
        }
    }
}
