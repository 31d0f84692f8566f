package com.taldavio.companion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label of the goal-intake category field; the same text the inline intake form uses.
 */
internal val GoalIntakeCategoryTitle: @Composable () -> Unit = { Text("Category") }
