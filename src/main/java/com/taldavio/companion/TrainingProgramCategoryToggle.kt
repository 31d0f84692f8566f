/*
 * Returns a handler that removes the category from the expanded set when the caller says it is
 * expanded, and adds it otherwise.
 */
package com.taldavio.companion

internal fun MainActivity.trainingProgramCategoryToggle(expanded: Boolean, category: String): () -> Unit = {
    trainProgExpandedCategories = if (expanded) trainProgExpandedCategories - category else trainProgExpandedCategories + category
}
