/*
 * Draws the label of the profile save button and puts a small spinner ahead of it while the shared
 * saving flag is true.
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
internal fun RowScope.SavingButtonContent(saving: MutableState<Boolean>) {
    // While a save is in flight a circular progress indicator renders inside the
    // "Save Changes" button.
    if (saving.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
        // Keeps an 8dp gap between the spinner and the label.
        Spacer(Modifier.width(8.dp))
    }
    // The label renders in both states, so the text stays visible during a save.
    Text("Save Changes")
}
