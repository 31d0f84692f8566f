package com.taldavio.companion

/** Navigates to the State Access section. */
class EsaLegalAccessAction(private val activity: MainActivity) : () -> Unit {
    /**
     * As a () -> Unit, an instance can be passed directly as a click handler.
     */
    override fun invoke() {
        activity.currentSection = NavSection.STATE_ACCESS
    }
}
