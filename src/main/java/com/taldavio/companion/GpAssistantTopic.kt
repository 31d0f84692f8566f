/*
 * Describes an assistant topic by key, label, icon string and summary text.
 */
package com.taldavio.companion

data class GpAssistantTopic(
    val key: String,
    val label: String,
    val icon: String,
    val summary: String
)
