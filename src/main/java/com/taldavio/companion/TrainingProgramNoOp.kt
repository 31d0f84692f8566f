package com.taldavio.companion

/**
 * Empty handler for controls that require an onClick lambda.
 */
private fun MainActivity.trainingProgramNoOp(): () -> Unit = {}
