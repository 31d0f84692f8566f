package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

/**
 * Row content for one dog option, which shows only the dog's name in small 12sp text.
 */
internal class MainActivityBehaviorRiskSection2_1_3_1_2_2(
    private val dog: TaldaVioDogItem,
) {
    @Composable
    operator fun invoke(
        p0: RowScope,
    ) {
        Text(text = dog.name, fontSize = 12.sp)
    }
}
