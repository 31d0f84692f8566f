package com.taldavio.companion

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Holds a single alert, so each alert's button opens that alert's own actionUrl.
 */
internal class OpenAlertActionClick(private val activity: MainActivity, private val alert: GpAlert) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { activity.openWebPage(alert.actionUrl) }
}
