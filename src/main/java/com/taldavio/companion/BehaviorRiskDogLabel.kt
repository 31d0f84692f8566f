/*
 * Composable label that an enclosing row calls with its RowScope. It draws a single Text holding
 * the captured dog's name.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Row content for one dog option, which shows only the dog's name in small 12sp text.
 */
internal class BehaviorRiskDogLabel(
    private val dog: TaldaVioDogItem,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // The size is a fixed 12sp rather than a theme style.
        Text(text = dog.name, fontSize = 12.sp)
    }
}
