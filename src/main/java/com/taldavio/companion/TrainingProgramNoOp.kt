/*
 * Gives controls that require an onClick a handler that does nothing.
 */
package com.taldavio.companion

internal fun MainActivity.trainingProgramNoOp(): () -> Unit = {}
