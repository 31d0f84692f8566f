/*
 * Menu callback that loads the same candidate assessments, then switches to the candidate
 * comparison section.
 */
package com.taldavio.companion

class MenuCandidateComparisonAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadCandidateAssessments(); activity.currentSection = NavSection.CANDIDATE_COMPARISON }
}
