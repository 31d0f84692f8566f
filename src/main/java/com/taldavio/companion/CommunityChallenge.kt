/*
 * Holds the display text and daily target for one community challenge, identified by its key.
 */
package com.taldavio.companion

internal data class CommunityChallenge(
    val key: String,
    val icon: String,
    val label: String,
    val summary: String,
    val dailyTarget: String,
    val bestFor: String,
    val avoid: String,
    val finishLine: String,
)
