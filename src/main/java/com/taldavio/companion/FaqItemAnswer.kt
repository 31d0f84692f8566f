/*
 * Shows an FAQ answer in smaller, muted type, spaced below the question by top padding; as an
 * AnimatedVisibilityScope extension it can only be called inside an AnimatedVisibility content
 * block.
 */
package com.taldavio.companion

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.FaqItemAnswer(faq: EsaFaq) {
    Text(
        text = faq.a,
        modifier = Modifier.padding(top = 8.dp),
        color = GpOnSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
