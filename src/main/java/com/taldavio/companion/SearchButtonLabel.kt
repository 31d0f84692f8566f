/*
 * Draws the search button's contents from one shared searching flag: a small spinner, an 8 dp gap
 * and "Searching…" while it is true, otherwise just "Find Matches". Because it reads the
 * MutableState, Compose redraws the label whenever SearchClick flips the flag.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SearchButtonLabel(searching: MutableState<Boolean>) {
    // While searching, a small spinner sits beside the label.
    if (searching.value) {
        CircularProgressIndicator(Modifier.size(18.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
    }
    Text(if (searching.value) "Searching…" else "Find Matches")
}
