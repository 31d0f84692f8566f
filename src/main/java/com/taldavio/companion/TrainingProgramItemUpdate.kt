/*
 * Defers updateTrainingProgramItem with the item's id and value until the returned handler is
 * called.
 */
package com.taldavio.companion

internal fun MainActivity.trainingProgramItemUpdate(item: GpTrainingItem, value: String): () -> Unit = {
    updateTrainingProgramItem(item.id, value)
}
