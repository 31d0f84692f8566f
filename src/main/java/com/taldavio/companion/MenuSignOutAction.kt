/*
 * Menu callback that runs the dismiss callback, then signs out with the message "Signed out.".
 */
package com.taldavio.companion

class MenuSignOutAction(
    private val onDismiss: () -> Unit,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() { onDismiss(); activity.signOut("Signed out.") }
}
