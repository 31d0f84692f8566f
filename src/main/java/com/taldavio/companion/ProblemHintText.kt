/*
 * Displays the given category's problemHint string in the current MaterialTheme's bodySmall
 * typography.
 */
package com.taldavio.companion

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ProblemHintText(
    private val cat: GbCat,
) {
    @Composable
    operator fun invoke() {
        Text(cat.problemHint, style = MaterialTheme.typography.bodySmall)
    }
}
