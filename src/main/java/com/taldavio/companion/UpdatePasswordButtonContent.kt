/*
 * Builds the update-password button's contents: a small spinner and spacer while pwdSaving is
 * true, then a fixed label. Because it reads the state's value, the content recomposes whenever
 * the saving flag changes.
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

internal class UpdatePasswordButtonContent(private val pwdSaving: MutableState<Boolean>) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // Spinner shown while the password change is in progress
        if (pwdSaving.value) {
            // Uses 18 dp, a 2 dp stroke and the onPrimary color, matching the update-check
            // button's spinner.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
            // Only accompanies the spinner, so the idle label has no leading gap.
            Spacer(Modifier.width(8.dp))
        }
        Text("Update Password")
    }
}
