/*
 * Describes one feedback attachment by content URI, name and MIME type; size may be null.
 */
package com.taldavio.companion

import android.net.Uri

internal data class FeedbackAttachment(
    val uri: Uri,
    val displayName: String,
    val mimeType: String,
    val sizeBytes: Long?,
)
