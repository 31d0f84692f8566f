/*
 * Shows a category as its icon, one space, then its label.
 */
package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class CatMenuItemLabel(
    private val cat: GbCat,
) {
    @Composable
    operator fun invoke() {
        Text("${cat.icon} ${cat.label}")
    }
}
