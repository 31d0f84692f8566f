package com.taldavio.companion

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The health screens. */
@Composable
internal fun MainActivity.HealthSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    SummaryCard { Text(MainActivity.sectionTitle(section), style = MaterialTheme.typography.titleMedium) }
}
