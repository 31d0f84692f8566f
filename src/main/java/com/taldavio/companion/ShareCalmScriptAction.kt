/*
 * Builds a plain-text send intent carrying the calm script and wraps it in a chooser, so the user
 * picks a target app each time instead of a default.
 */
package com.taldavio.companion

import android.content.Context
import android.content.Intent

internal class ShareCalmScriptAction(
    private val context: Context,
    private val calmScript: String,
) : () -> Unit {
    override fun invoke() {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, calmScript)
        }
        context.startActivity(Intent.createChooser(sendIntent, "Share ADA calm script"))
    }
}
