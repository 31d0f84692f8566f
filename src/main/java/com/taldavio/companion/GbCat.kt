/*
 * Holds one category's display text: an icon, hint strings for each goal field, and a suggested
 * path title and summary.
 */
package com.taldavio.companion

data class GbCat(
    val label: String,
    val icon: String,
    val problemHint: String,
    val desiredHint: String,
    val contextHint: String,
    val successHint: String,
    val maintenanceHint: String,
    val rewardHint: String,
    val pathTitle: String,
    val pathSummary: String
)
