package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class AssessmentSummaryContent(
    private val activity: MainActivity,
    private val assessment: GpCertAssessment,
) {
    @Composable
    fun ColumnScope.Content() {
        Text("Latest assessment snapshot", fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(4.dp))
        val date = activity.formatAssessmentDate(assessment.assessmentDate)
        Text(date, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null score shows "—" rather than "0%", so a missing score is not mistaken for
            // zero; 85 becomes "85%".
            val publicText = assessment.publicAccessScore?.let { "$it%" } ?: "—"
            // Each chip takes weight 1f, so the four split the row width equally.
            activity.StatChip("Public", publicText, Modifier.weight(1f))
            val taskText = assessment.taskReliabilityScore?.let { "$it%" } ?: "—"
            activity.StatChip("Task", taskText, Modifier.weight(1f))
            val obedienceText = assessment.obedienceScore?.let { "$it%" } ?: "—"
            activity.StatChip("Obedience", obedienceText, Modifier.weight(1f))
            val environText = assessment.environmentalScore?.let { "$it%" } ?: "—"
            activity.StatChip("Environ.", environText, Modifier.weight(1f))
        }
        // The spacer sits inside the check, so blank notes leave no gap under the chips.
        if (assessment.notes.isNotBlank()) {
            Spacer(Modifier.height(6.dp))
            Text(assessment.notes, style = MaterialTheme.typography.bodySmall)
        }
    }
}
