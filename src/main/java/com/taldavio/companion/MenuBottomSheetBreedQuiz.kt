/*
 * A no-argument callback that switches the activity's current section to BREED_QUIZ.
 */
package com.taldavio.companion

internal class MenuBottomSheetBreedQuiz(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.currentSection = NavSection.BREED_QUIZ
    }
}
