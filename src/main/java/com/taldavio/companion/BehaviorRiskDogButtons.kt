/*
 * Draws the dog selector for the behavior risk score: one "General" button, then one button for
 * each dog in activity.currentDogs, laid out 8.dp apart in a single row. The button whose target
 * matches the loaded result gets filled colors and every other button gets outlined colors, so the
 * fill marks the current selection. A click handler object is built for each button from the
 * activity, and for dog buttons from that dog too.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class BehaviorRiskDogButtons(
    private val result: GpBehaviorRiskResult?,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Text("Score for dog", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // General score, not tied to a single dog
            OutlinedButton(
                onClick = BehaviorRiskGeneralClick(activity),
                colors = if (result?.dogId == null) ButtonDefaults.buttonColors() else ButtonDefaults.outlinedButtonColors(),
            ) {
                Text("General")
            }
            // The list is read again on each recomposition. An empty list leaves only "General" in
            // the row.
            for (dog in activity.currentDogs) {
                OutlinedButton(
                    onClick = BehaviorRiskDogClick(activity, dog),
                    colors = if (result != null && result.dogId == dog.id) {
                        ButtonDefaults.buttonColors()
                    } else {
                        ButtonDefaults.outlinedButtonColors()
                    },
                    content = { BehaviorRiskDogLabel(dog)(this) },
                )
            }
        }
    }
}
