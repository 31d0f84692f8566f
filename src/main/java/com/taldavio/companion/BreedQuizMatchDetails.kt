/*
 * Draws the expanded body of one breed match: an optional photo, then temperament, traits and
 * notes lines, each shown only when it has content. Being an extension on AnimatedVisibilityScope,
 * it can only be invoked inside an AnimatedVisibility block, which animates the whole column in
 * and out.
 */
package com.taldavio.companion

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Expanded match details: photo + temperament + traits + notes.
 */
internal class BreedQuizMatchDetails(
    private val match: GpBreedMatch,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null photoUrl leaves the image out entirely, so no empty 180 dp gap appears; a
            // non-null URL is loaded by Coil and cropped to fill the full width.
            if (match.photoUrl != null) {
                AsyncImage(
                    model = match.photoUrl,
                    contentDescription = "${match.breed} photo",
                    modifier = Modifier.fillMaxWidth().height(180.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
            // isNotBlank skips empty and whitespace-only text, so a temperament of " " shows no
            // label at all.
            if (match.temperament.isNotBlank()) {
                Text("Temperament: ${match.temperament}", style = MaterialTheme.typography.bodySmall)
            }
            if (match.traits.isNotBlank()) {
                Text(
                    "Traits: ${match.traits}",
                    color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall,
                )
            }
            if (match.notes.isNotBlank()) {
                // The divider sits inside the notes check, so it appears only when notes follow
                // it.
                HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                Text(
                    match.notes, color = GpOnSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
