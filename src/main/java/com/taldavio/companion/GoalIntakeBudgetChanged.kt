package com.taldavio.companion

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Stores the raw text unchanged; nothing here parses or checks it as a number.
 */
internal class GoalIntakeBudgetChanged(
    val activity: MainActivity
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.goalIntakeBudget = it
    }
}
