package com.taldavio.companion

import kotlin.math.roundToInt

/**
 * Slider callback: rounds the slider float to an int and writes an updated
 * copy of the score map back to MainActivity.candidateScores.
 */
internal class ScoreChange(
    private val activity: MainActivity,
    private val key: String,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Writes a new map rather than changing the current one, keeping key order, which sets the
        // slider order.
        val newMap = LinkedHashMap(activity.candidateScores)
        // For example 2.6 becomes 3.
        newMap[key] = value.roundToInt()
        activity.candidateScores = newMap
    }
}
