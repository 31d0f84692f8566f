/*
 * Invoked as a callback, opens the document's fileUrl through the activity.
 */
package com.taldavio.companion

class HealthDocsOpenDocAction(
    private val activity: MainActivity,
    private val doc: GpHealthDocItem
) : () -> Unit {
    override fun invoke() {
        activity.openWebPage(doc.fileUrl)
    }
}
