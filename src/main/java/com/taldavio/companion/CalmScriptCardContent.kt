/*
 * Lays out a padded card column with a calm-script heading, the script in bold quotes, and a row
 * holding Copy and Share buttons. The copy action writes the script to the clipboard and sets the
 * copied flag. The copy button's label reads that same flag to switch its text, so both must be
 * given one state object. Share hands the script to a system chooser.
 */
package com.taldavio.companion

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class CalmScriptCardContent(
    private val calmScript: String,
    private val context: Context,
    private val copiedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "Calm Script",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.labelMedium,
            )
            // The literal double quotes are for display only; the copy and share actions receive
            // the unquoted script.
            Text(
                text = "\"$calmScript\"",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The action and label objects are rebuilt on every recomposition, and only the
                // shared copiedState carries the copied status between them.
                OutlinedButton(
                    onClick = CopyCalmScriptAction(context, calmScript, copiedState),
                    content = { CopyButtonLabel(copiedState)(this) },
                )
                OutlinedButton(
                    onClick = ShareCalmScriptAction(context, calmScript),
                    content = { Text("Share") },
                )
            }
        }
    }
}
