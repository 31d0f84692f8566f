/*
 * Menu callback that sets the activity's current section to the community challenges view.
 */
package com.taldavio.companion

class MenuCommunityChallengesAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.COMMUNITY_CHALLENGES }
}
