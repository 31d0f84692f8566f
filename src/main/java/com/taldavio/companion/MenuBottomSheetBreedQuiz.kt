package com.taldavio.companion

/**
 * Only switches to the breed quiz section; no data is loaded.
 */
private class MenuBottomSheetBreedQuiz(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.setCurrentSection(NavSection.BREED_QUIZ)
    }
}
