package com.taldavio.companion

/**
 * "Load from server" click of the empty training-ladder body.
 */
internal fun trainingProgramSummaryClick(activity: MainActivity): () -> Unit = { activity.loadTrainingProgram() }
