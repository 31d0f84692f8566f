/*
 * No-argument callback that sets the activity's goalBuilderShowDraft flag to false each time it is
 * invoked.
 */
package com.taldavio.companion

internal class DraftDismiss(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.goalBuilderShowDraft = false
    }
}
