/*
 * Renders one FAQ entry as a card body: a question row with an arrow indicator, followed by an
 * answer that animates in and out. The caller owns the expanded state and this composable only
 * reads it, so flipping that state elsewhere is what opens or closes the card.
 */
package com.taldavio.companion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.EsaFaqCardContent(faq: EsaFaq, expanded: MutableState<Boolean>) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Question
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the question all width left after the arrow, so long questions wrap
            // instead of pushing the arrow out of the row.
            Text(
                text = faq.q,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            // The arrow points up while the answer is shown and down while it is hidden.
            Text(
                text = if (expanded.value) "▲" else "▼",
                color = GpOnSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // Answer
        AnimatedVisibility(visible = expanded.value) {
            // The answer is composed only while expanded is true, or while it is animating out.
            EsaFaqAnswerContent(faq)
        }
    }
}
