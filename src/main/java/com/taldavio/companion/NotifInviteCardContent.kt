/*
 * Renders the body of a dog access invite card inside a column: a title, a summary of dog, role,
 * permission and end time, an owner line, then a row with accept and decline buttons. Each
 * button's click handler is an action object built from the same activity and invite.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class NotifInviteCardContent(
    private val invite: TaldaVioNotificationInviteItem,
    private val activity: MainActivity,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text("Dog access invite", fontWeight = FontWeight.SemiBold)
            Text(
                buildString {
                    // A blank dog name shows as the word Dog, and each later part is appended only
                    // when non-blank, so a role of walker with no permission or end time gives Rex
                    // · walker.
                    append(invite.dogName.ifBlank { "Dog" })
                    if (invite.role.isNotBlank()) append(" · ").also { append(invite.role) }
                    if (invite.permissionLevel.isNotBlank()) append(" · ").also { append(invite.permissionLevel) }
                    // Only the first ten characters of the end time are shown, which for an ISO
                    // timestamp is just its date part.
                    if (invite.accessEndsAt.isNotBlank()) append("\nEnds: ").also { append(invite.accessEndsAt.take(10)) }
                },
                style = MaterialTheme.typography.bodySmall,
            )
            // Blank owner names are dropped before joining, so if both are blank this line renders
            // as empty text.
            Text(
                listOf(invite.ownerDisplayName, invite.ownerUsername).filter { it.isNotBlank() }.joinToString(" · "),
                color = GpOnSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Equal weights split the row width evenly between the two buttons.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = AcceptInviteAction(activity, invite),
                    content = ComposableSingletonsMainActivityKt.lambda_115,
                )
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = DeclineInviteAction(activity, invite),
                    content = ComposableSingletonsMainActivityKt.lambda_116,
                )
            }
        }
    }
}
