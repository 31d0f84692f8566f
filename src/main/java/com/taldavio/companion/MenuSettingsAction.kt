/*
 * Menu callback that runs the dismiss callback first, then switches the activity to the settings
 * section.
 */
package com.taldavio.companion

class MenuSettingsAction(
    private val onDismiss: () -> Unit,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() { onDismiss(); activity.currentSection = NavSection.SETTINGS }
}
