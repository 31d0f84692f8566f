package com.taldavio.companion

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the update button. It only forwards to the activity's manual update check.
 */
internal class CheckUpdateClick(private val activity: MainActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { activity.checkUpdateManually() }
}
