/*
 * Renders the category's rewardHint as small body text; the instance is invoked like a function
 * from inside another composable.
 */
package com.taldavio.companion

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ReinforcerHintText(
    private val cat: GbCat,
) {
    @Composable
    operator fun invoke() {
        // This is the same text FillGoalBuilderHints copies into a blank reinforcer field.
        Text(cat.rewardHint, style = MaterialTheme.typography.bodySmall)
    }
}
