/*
 * Immutable alert pairing a level, title and detail with one action URL and its label.
 */
package com.taldavio.companion

data class GpAlert(
    val level: String,
    val title: String,
    val detail: String,
    val actionUrl: String,
    val actionLabel: String
)
