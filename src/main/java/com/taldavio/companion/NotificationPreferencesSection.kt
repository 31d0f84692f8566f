/*
 * Draws the notification preferences controls into the caller's layout: a heading, a hint line,
 * four category filter chips, a row with Save and Mark all read, and a full-width Refresh button.
 * Each chip reads its selected state directly from a MainActivity flag and gets a toggle object
 * that flips that same flag, so the activity holds all chip state. Save, Mark all read and Refresh
 * each hand off to one activity method through small callback classes, and none of the work
 * happens here.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class NotificationPreferencesSection(
    private val result: TaldaVioNotificationsResult?,
    private val activity: MainActivity,
) {
    
        @Composable
        operator fun invoke(columnScope: ColumnScope) {
            Text(text = "Notification preferences", fontWeight = FontWeight.SemiBold)
            // The hint depends only on whether a result exists: with one it describes filtering,
            // and without one it points to the Refresh button below.
            Text(
                text = if (result != null) "Filter your inbox by category." else "Tap Refresh if the inbox does not load.",
                style = MaterialTheme.typography.bodySmall,
                color = GpOnSurfaceVariant,
            )
            // Category filter chips
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each chip pairs one activity flag with the toggle class for that same flag, so
                // the two must stay in step when a category is added.
                FilterChip(
                    selected = activity.notifPrefAccess,
                    onClick = NotificationAccessToggle(activity),
                    label = { Text("Access") },
                )
                FilterChip(
                    selected = activity.notifPrefCare,
                    onClick = NotificationCareToggle(activity),
                    label = { Text("Care") },
                )
                FilterChip(
                    selected = activity.notifPrefAdmin,
                    onClick = NotificationAdminToggle(activity),
                    label = { Text("Admin") },
                )
                FilterChip(
                    selected = activity.notifPrefGeneral,
                    onClick = NotificationGeneralToggle(activity),
                    label = { Text("General") },
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons take weight 1f, so they split the row's width equally.
                Button(
                    onClick = NotificationSavePreferencesAction(activity),
                    modifier = Modifier.weight(1f),
                    content = { Text("Save") },
                )
                OutlinedButton(
                    onClick = NotificationMarkAllReadAction(activity),
                    modifier = Modifier.weight(1f),
                    content = { Text("Mark all read") },
                )
            }
            // Refresh sits outside the row at full width, with a smaller top padding than the rows
            // above.
            OutlinedButton(
                onClick = NotificationRefreshAction(activity),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                content = { Text("Refresh") },
            )
        }
    
}
