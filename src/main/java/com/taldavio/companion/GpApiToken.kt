/*
 * Describes an API token by id, label and prefix; lastUsedAt may be null, createdAt may not.
 */
package com.taldavio.companion

data class GpApiToken(
    val id: Int,
    val label: String,
    val prefix: String,
    val createdAt: String,
    val lastUsedAt: String?,
    val isActive: Boolean
)
