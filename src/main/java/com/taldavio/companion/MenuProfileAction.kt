/*
 * Menu callback that calls loadProfile only while profileResult is still null, then always shows
 * the profile section.
 */
package com.taldavio.companion

class MenuProfileAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { if (activity.profileResult == null) activity.loadProfile(); activity.currentSection = NavSection.PROFILE }
}
