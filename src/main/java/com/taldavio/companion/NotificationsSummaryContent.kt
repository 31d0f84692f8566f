/*
 * Composable content for the notifications section: a heading with a selected count, an
 * All/None/Dismiss toolbar, then one card per notification or an empty-state message. Selection is
 * kept in the activity's notifSelectedIds, which this code only reads. Changes come from the
 * callbacks it builds: each card gets a NotificationSelectionToggle bound to its notification, and
 * the toolbar buttons get action objects that hold the activity.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class NotificationsSummaryContent(
    private val result: TaldaVioNotificationsResult?,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A null result and a null list both become an empty list, so the empty message is shown
        // and the toolbar is not.
        val notifications = result?.notifications.orEmpty()
        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            Text("Notifications", fontWeight = FontWeight.SemiBold)
            // The count is hidden when there are no notifications, even if notifSelectedIds still
            // holds ids.
            if (notifications.isNotEmpty()) {
                Text(
                    "${activity.notifSelectedIds.size} selected",
                    color = GpOnSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // Selection toolbar
        if (notifications.isNotEmpty()) {
            Row(
                modifier              = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment     = Alignment.Top,
            ) {
                // All three buttons have weight 1f, so each takes a third of the row width.
                OutlinedButton(
                    onClick  = NotificationSelectAllAction(activity, notifications),
                    modifier = Modifier.weight(1f),
                ) { Text("All") }
                OutlinedButton(
                    onClick  = NotificationClearSelectionAction(activity),
                    modifier = Modifier.weight(1f),
                ) { Text("None") }
                // Dismiss is disabled while nothing is selected; with 3 notifications and 0
                // selected, only All and None can be pressed.
                Button(
                    onClick  = NotificationDeleteSelectedAction(activity),
                    modifier = Modifier.weight(1f),
                    enabled  = activity.notifSelectedIds.isNotEmpty(),
                ) { Text("Dismiss", maxLines = 1, overflow = TextOverflow.Ellipsis) }
            }
        }

        if (notifications.isEmpty()) {
            Text(
                "No notifications yet.",
                modifier = Modifier.padding(top = 4.dp),
                color    = GpOnSurfaceVariant,
                style    = MaterialTheme.typography.bodySmall,
            )
        } else {
            for (notification in notifications) {
                // The selected flag is worked out again from the shared id set for each card on
                // every composition, and each card gets its own toggle.
                activity.NotifNotificationCard(
                    notification = notification,
                    selected     = notification.id in activity.notifSelectedIds,
                    onToggle     = NotificationSelectionToggle(activity, notification),
                )
            }
        }
    }
}
