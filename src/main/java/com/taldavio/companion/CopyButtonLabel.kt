/*
 * Produces the copy button's label from the shared copied flag. Reading the flag during
 * composition makes Compose redraw the label when it changes, so the text shows "Copied!" while
 * the flag stays true.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CopyButtonLabel(
    private val copiedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = if (copiedState.value) {
                "Copied!"
            } else {
                "Copy"
            },
        )
    }
}
