/*
 * Shows an FAQ entry's a text, small and muted with top spacing; the AnimatedVisibilityScope
 * receiver means it can only be called inside animated-visibility content.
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
internal fun AnimatedVisibilityScope.EsaFaqAnswerContent(faq: EsaFaq) {
    Text(
        text = faq.a,
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        color = GpOnSurfaceVariant,
    )
}
