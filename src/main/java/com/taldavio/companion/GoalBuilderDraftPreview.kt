/*
 * Renders a summary of the goal builder's current answers and offers two actions under it. Every
 * field is read straight from the activity's state on each recomposition. The category passed in
 * supplies only the heading icon and the suggested path title and summary. Saving adds an owner
 * activity entry and sets a status message. Starting switches the selected feature to validation
 * and then refreshes goals.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Draft preview card content of GoalBuilderSection
internal class GoalBuilderDraftPreview(
    private val cat: GbCat,
    private val activity: MainActivity
) {
    /**
     * Being a ColumnScope extension, this must be called from inside a Column; the buttons' weight
     * modifiers come from the Row scope below.
     */
    @Composable
    fun ColumnScope.Content() {
        Text("${cat.icon} Draft Preview", fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        activity.GoalBuilderDraftRow("Problem", activity.goalBuilderProblem)
        activity.GoalBuilderDraftRow("Desired behavior", activity.goalBuilderDesired)
        activity.GoalBuilderDraftRow("Context", activity.goalBuilderContext)
        activity.GoalBuilderDraftRow("Trigger", activity.goalBuilderTrigger)
        activity.GoalBuilderDraftRow("Success criteria", activity.goalBuilderCriteria)
        activity.GoalBuilderDraftRow("Maintenance plan", activity.goalBuilderMaintenance)
        activity.GoalBuilderDraftRow("Rewards", activity.goalBuilderReinforcer)
        // The budget is interpolated with a minutes suffix, so a budget of 30 shows as "30 min".
        activity.GoalBuilderDraftRow("Time budget", "${activity.goalBuilderBudget} min")
        // The warning and its extra 4 dp gap appear only when the safety risk flag is set;
        // otherwise just the following 4 dp spacer separates the rows from the path text.
        if (activity.goalBuilderSafetyRisk) {
            Text(
                "\u26a0\ufe0f Safety risk flagged",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(4.dp))
        }
        Spacer(Modifier.height(4.dp))
        Text(
            cat.pathTitle,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(cat.pathSummary, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row width evenly between the two buttons. The log entry
            // keeps only the first 80 characters of the problem text, so longer text is cut short
            // there.
            OutlinedButton(
                onClick = {
                    activity.addActivity(
                        ActivityPrincipal.OWNER, "gb_save_draft",
                        "Saved draft goal: ${activity.goalBuilderProblem.take(80)}"
                    )
                    activity.statusMessage = "Draft saved to session. Journal coming soon."
                },
                modifier = Modifier.weight(1f)
            ) {
                Text("Save draft", maxLines = 2)
            }
            // Sets the selected feature to validation first, then calls refreshGoals.
            Button(
                onClick = {
                    activity.selectedFeature = "validation"
                    activity.refreshGoals()
                },
                modifier = Modifier.weight(1f)
            ) {
                Text("Start this path", maxLines = 1)
            }
        }
    }
}
