/*
 * Menu callback that loads health documents, then switches the activity to the health docs
 * section.
 */
package com.taldavio.companion

class MenuHealthDocsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadHealthDocs(); activity.currentSection = NavSection.HEALTH_DOCS }
}
