/*
 * Labels the button that shows or hides the assessment form.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class AssessmentFormToggleLabel(
    private val activity: MainActivity,
) {
    @Composable
    fun RowScope.Content() {
        // Cancel while certShowAsmForm is true, otherwise the add prompt.
        Text(if (activity.certShowAsmForm) "Cancel" else "+ Add Assessment")
    }
}
