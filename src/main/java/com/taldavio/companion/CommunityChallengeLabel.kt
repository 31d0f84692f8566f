/*
 * Draws one community challenge as a single text, its icon then its label joined by a space,
 * centered at 12sp and cut off after two lines.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal class CommunityChallengeLabel(
  private val challenge: CommunityChallenge,
) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    Text(
      text = "${challenge.icon} ${challenge.label}",
      fontSize = 12.sp,
      textAlign = TextAlign.Center,
      maxLines = 2
    )
  }
}
