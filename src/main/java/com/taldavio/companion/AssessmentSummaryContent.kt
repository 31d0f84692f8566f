/*
 * Renders two parts of an assessment card: an entry form for a new assessment and a read-only view
 * of the latest one. The form reads its state from MainActivity: the dropdown's expanded flag, the
 * score map, the notes and the flags. It writes changes back only through callback objects such as
 * ScoreChange, HealthNotesChange and SubmitAssessment, so the activity's fields are the one place
 * the form's values live. AssessmentSnapshotContent holds one GpCertAssessment and turns each
 * nullable score into a percent chip.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Body of the "New Assessment" card: dog selector, one 1..5 slider per
 * score, health notes and safety flags fields, and the submit button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AssessmentSummaryContent(
    dogs: List<GpCandidateDogItem>,
    activity: MainActivity,
    activeDog: GpCandidateDogItem?,
    scoreLabels: Map<String, String>,
) {
    Text(
        text = "New Assessment",
        fontWeight = FontWeight.SemiBold,
    )
    Spacer(modifier = Modifier.height(8.dp))

    // An empty list shows only this message, with no selector, sliders, text fields or submit
    // button, so this card offers no way to submit without a dog.
    if (dogs.isEmpty()) {
        Text(
            text = "No dogs on this account. Add a dog profile first.",
            color = GpOnSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    } else {
        // [ exposed dropdown box — dog selector ]
        ExposedDropdownMenuBox(
            expanded = activity.candidateDogExpanded,
            onExpandedChange = DogDropdownChange(activity),
            content = { DogDropdownBox(activeDog, activity, dogs) },
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Rows follow the map's iteration order. ScoreChange writes back a LinkedHashMap copy that
        // updates an existing key in place, so rows keep their order as values change.
        val scores = activity.candidateScores
        // Each key gives a label row and a slider. With valueRange 1..5 and steps = 3 the slider
        // snaps to five stops, 1 to 5. ScoreChange rounds the float, so 4.0 is stored as 4.
        for (scoreName in scores.keys) {
            // Keys without a label are shown with underscores as spaces and a capital first letter
            val displayName = scoreLabels[scoreName]
                ?: scoreName.replace('_', ' ').replaceFirstChar { c -> c.uppercase(Locale.ROOT) }

            // A missing value shows as 3, the middle stop, but this fallback is not written back
            // to the map; only moving the slider stores a value.
            val scoreValue = scores[scoreName] ?: 3

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(0.dp, 4.dp),
            ) {
                // [ weighted(1f) score label ]
                Text(
                    text = displayName,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // [ slider value readout ]
                Text(
                    text = scoreValue.toString(),
                    modifier = Modifier.padding(8.dp, 0.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // [ score slider — 1..5 ]
            Slider(
                value = scoreValue.toFloat(),
                onValueChange = ScoreChange(activity, scoreName),
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                valueRange = 1f..5f,
                steps = 3,
                onValueChangeFinished = null,
            )
        }

        // [ health notes field ]
        OutlinedTextField(
            value = activity.candidateHealthNotes,
            onValueChange = HealthNotesChange(activity),
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            label = ComposableSingletonsMainActivityKt.lambda_296,
            placeholder = ComposableSingletonsMainActivityKt.lambda_297,
            leadingIcon = null,
            trailingIcon = null,
            prefix = null,
            suffix = null,
            supportingText = null,
            isError = false,
            singleLine = false,
            minLines = 2,
        )

        // [ safety flags field ]
        OutlinedTextField(
            value = activity.candidateSafetyFlags,
            onValueChange = SafetyFlagsChange(activity),
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            label = ComposableSingletonsMainActivityKt.lambda_298,
            placeholder = ComposableSingletonsMainActivityKt.lambda_299,
            leadingIcon = null,
            trailingIcon = null,
            prefix = null,
            suffix = null,
            supportingText = null,
            isError = false,
            singleLine = false,
            minLines = 2,
        )

        // [ submit assessment button ]
        Button(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            onClick = SubmitAssessment(activity, activeDog),
            enabled = true,
            border = null,
            content = ComposableSingletonsMainActivityKt.lambda_300,
        )
    }
}

/**
 * Read-only card body for a single assessment; the activity supplies date formatting and the
 * StatChip composable, and Content must be called inside a Column because it extends ColumnScope.
 */
internal class AssessmentSnapshotContent(
    private val activity: MainActivity,
    private val assessment: GpCertAssessment,
) {
    @Composable
    fun ColumnScope.Content() {
        Text("Latest assessment snapshot", fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(4.dp))
        // The raw assessmentDate is passed as-is; its display form is decided by
        // MainActivity.formatAssessmentDate.
        val date = activity.formatAssessmentDate(assessment.assessmentDate)
        Text(date, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        // Each of the four chips gets weight(1f), so they split the row width equally whatever
        // their text length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each score is nullable and shows as "N%" or an em dash, for example 82 becomes "82%"
            // and null becomes "—".
            val publicText = assessment.publicAccessScore?.let { "$it%" } ?: "—"
            activity.StatChip("Public", publicText, Modifier.weight(1f))
            val taskText = assessment.taskReliabilityScore?.let { "$it%" } ?: "—"
            activity.StatChip("Task", taskText, Modifier.weight(1f))
            val obedienceText = assessment.obedienceScore?.let { "$it%" } ?: "—"
            activity.StatChip("Obedience", obedienceText, Modifier.weight(1f))
            val environText = assessment.environmentalScore?.let { "$it%" } ?: "—"
            activity.StatChip("Environ.", environText, Modifier.weight(1f))
        }
        // Notes that are empty or only whitespace add neither the spacer nor the text, so the card
        // ends at the chip row.
        if (assessment.notes.isNotBlank()) {
            Spacer(Modifier.height(6.dp))
            Text(assessment.notes, style = MaterialTheme.typography.bodySmall)
        }
    }
}
