/*
 * Menu callback that loads candidate assessments, then switches the activity to the candidate
 * assessment section.
 */
package com.taldavio.companion

class MenuCandidateAssessmentAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadCandidateAssessments(); activity.currentSection = NavSection.CANDIDATE_ASSESSMENT }
}
