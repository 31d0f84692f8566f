package com.taldavio.companion

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class DraftSubmit(
    private val activity: MainActivity,
) : Function0<Unit> {
    /**
     * Submission is left entirely to the activity; this handler holds only that reference.
     */
    override fun invoke() {
        activity.submitGoalBuilderGoal()
    }
}
