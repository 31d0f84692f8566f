/*
 * Puts the calm script on the system clipboard as plain text under a fixed label. It then sets the
 * shared copied flag that the copy button's label displays.
 */
package com.taldavio.companion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState

internal class CopyCalmScriptAction(
    private val context: Context,
    private val calmScript: String,
    private val copiedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("ADA calm script", calmScript))
        copiedState.value = true
    }
}
