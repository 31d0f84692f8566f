/*
 * Calls loadQrTracking on every invocation, then switches the section to QR_TRACKING.
 */
package com.taldavio.companion

internal class MenuBottomSheetQrTracking(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.loadQrTracking()
        activity.currentSection = NavSection.QR_TRACKING
    }
}
