/*
 * Click handler bound to one URL, which it passes to the activity's openWebPage when invoked.
 */
package com.taldavio.companion

// Action callbacks for HousingFAQSection.
class HousingFaqLinkClick(private val activity: MainActivity, private val url: String) : () -> Unit {
    override fun invoke() {
        activity.openWebPage(url)
    }
}
