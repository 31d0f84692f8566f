/*
 * Groups one dog's link activity: a view total, last-view text and two event lists.
 */
package com.taldavio.companion

data class GpQrResult(
    val dogId: Int,
    val dogName: String,
    val publicUrl: String,
    val totalViews: Int,
    val lastViewed: String,
    val recentViews: List<GpQrScanEvent>,
    val foundDogReports: List<GpFoundDogReport>
)
