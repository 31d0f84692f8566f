/*
 * Emits a heading, a small spacer, a tappable phone number and a muted second line into the
 * caller's column. Tapping the number runs the dial action. That action uses its own hard-coded
 * number rather than the button text, so changing a displayed string here does not change what
 * gets dialed.
 */
package com.taldavio.companion

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class DojAdaInfoContent(
    private val context: Context,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Text(
            text = "DOJ ADA Information Line",
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(
            modifier = Modifier
                .height(6.dp),
        )
        TextButton(
            onClick = DialTtyAction(context),
            contentPadding = PaddingValues(0.dp),
            content = { Text("800-514-0301") },
        )
        Text(
            text = "TTY: 800-514-0383",
            style = MaterialTheme.typography.bodySmall,
            color = GpOnSurfaceVariant,
        )
    }
}
