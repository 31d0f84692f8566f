/*
 * Callback that switches the activity's current navigation section to state access.
 */
package com.taldavio.companion

internal class SetStateAccessSection(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.STATE_ACCESS
    }
}
