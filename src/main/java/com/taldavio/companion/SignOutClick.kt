package com.taldavio.companion

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SignOutClick(private val activity: MainActivity) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Sign-out button handler. It passes a fixed status message to signOut.
     */
    override fun invoke() { activity.signOut("Signed out.") }
}
