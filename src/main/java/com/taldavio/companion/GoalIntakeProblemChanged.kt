package com.taldavio.companion

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Stores every edit unchanged in the activity, with no trimming or validation.
 */
internal class GoalIntakeProblemChanged(
    val activity: MainActivity
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.goalIntakeProblem = it
    }
}
