package com.taldavio.companion

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The goals, behaviour and assessments screens. */
@Composable
internal fun MainActivity.GoalsAndAssessmentSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    SummaryCard { Text(MainActivity.sectionTitle(section), style = MaterialTheme.typography.titleMedium) }
}
