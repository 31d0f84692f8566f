/*
 * Renders the inbox header as plain text lines from a notifications result, showing account
 * details and unread counts once a result is present and a single loading line otherwise.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Header block for the inbox card, drawn in the caller's Column. A null result is treated as still
 * loading.
 */
class NotificationsInboxSection(
    private val result: TaldaVioNotificationsResult?,
) {
    
        @Composable
        operator fun invoke(columnScope: ColumnScope) {
            Text(text = "Inbox", fontWeight = FontWeight.SemiBold)
            if (result != null) {
                // The parts are joined with middle dots: a blank username shows as "your account",
                // and a null active dog or a hidden count of zero or less drops its part. For
                // example, username u1, dog 3 and hidden 0 give "Signed in as u1 · active dog #3".
                Text(
                    text = "Signed in as ${
                        result.username.ifBlank { "your account" }
                    }${
                        result.activeDogId?.let { " · active dog #$it" } ?: ""
                    }${
                        if (result.hiddenCount > 0) " · ${result.hiddenCount} hidden" else ""
                    }",
                    style = MaterialTheme.typography.bodySmall,
                    color = GpOnSurfaceVariant,
                )
                // Shows the total unread count and the visible unread count side by side.
                Text(
                    text = "Unread: ${result.unreadCount}  ·  Visible unread: ${result.visibleUnreadCount}",
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                Text(
                    text = "Loading notifications...",
                    style = MaterialTheme.typography.bodySmall,
                    color = GpOnSurfaceVariant,
                )
            }
        }
    
}
