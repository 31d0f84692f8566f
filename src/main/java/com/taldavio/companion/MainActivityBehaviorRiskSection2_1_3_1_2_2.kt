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
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p0: RowScope,
        p1: Composer,
        p2: Int,
    ) {
        Text(text = dog.getName(), fontSize = 12.sp)
    }
}
