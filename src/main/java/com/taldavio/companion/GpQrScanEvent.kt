/*
 * One view event, holding time, device and referrer as plain strings.
 */
package com.taldavio.companion

data class GpQrScanEvent(
    val viewedAt: String,
    val device: String,
    val referrer: String
)
