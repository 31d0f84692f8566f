/*
 * Composable content for the pending-invites section. The heading is always shown, followed by
 * either an empty message or one activity-rendered card for each pending invite in the result.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PendingInvitesContent(
    private val result: TaldaVioNotificationsResult?,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Text("Pending invites", fontWeight = FontWeight.SemiBold)
        // A null result and an empty invite list are treated the same way, and both show the empty
        // message.
        val invites = result?.pendingInvites.orEmpty()
        if (invites.isEmpty()) {
            Text(
                "No pending dog access invites.",
                modifier = Modifier.padding(top = 4.dp),
                color    = GpOnSurfaceVariant,
                style    = MaterialTheme.typography.bodySmall,
            )
        } else {
            // Cards follow list order. No selection or actions are attached here.
            for (invite in invites) activity.NotifInviteCard(invite)
        }
    }
}
