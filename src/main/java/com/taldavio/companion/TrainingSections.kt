package com.taldavio.companion

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The training screens. */
@Composable
internal fun MainActivity.TrainingSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    SummaryCard { Text(MainActivity.sectionTitle(section), style = MaterialTheme.typography.titleMedium) }
}
