/*
 * Wraps an action so that onDismiss runs first and the action runs right after it.
 */
package com.taldavio.companion

internal class MenuSheetSectionDismissAction(
    private val onDismiss: () -> Unit,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        action()
    }
}
