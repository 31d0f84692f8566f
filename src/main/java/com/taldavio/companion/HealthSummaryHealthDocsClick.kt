/*
 * Click handler that loads health documents, then sets the activity's current section to
 * HEALTH_DOCS.
 */
package com.taldavio.companion

class HealthSummaryHealthDocsClick(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.loadHealthDocs()
        activity.currentSection = NavSection.HEALTH_DOCS
    }
}
