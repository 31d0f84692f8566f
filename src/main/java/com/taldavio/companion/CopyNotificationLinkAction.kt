/*
 * Copies the notification's action URL to the system clipboard as labeled plain text each time it
 * is invoked as a click handler.
 */
package com.taldavio.companion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyNotificationLinkAction(
    private val context: Context,
    private val notification: TaldaVioNotificationItem,
) : () -> Unit {
    override fun invoke() {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("TaldaVio notification link", notification.actionUrl))
    }
}
