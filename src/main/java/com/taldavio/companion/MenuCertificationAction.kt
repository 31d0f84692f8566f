/*
 * Menu callback that loads certification data, then switches the activity to the certification
 * section.
 */
package com.taldavio.companion

class MenuCertificationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadCertification(); activity.currentSection = NavSection.CERTIFICATION }
}
