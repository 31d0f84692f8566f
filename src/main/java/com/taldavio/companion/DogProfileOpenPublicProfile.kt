/*
 * Switches the activity's current section to the public dog profile view.
 */
package com.taldavio.companion

internal class DogProfileOpenPublicProfile(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.PUBLIC_DOG_PROFILE
    }
}
