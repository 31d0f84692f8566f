/*
 * No-argument callback that delegates to the activity's submitGoalBuilderGoal each time it is
 * invoked.
 */
package com.taldavio.companion

internal class DraftSubmit(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.submitGoalBuilderGoal()
    }
}
