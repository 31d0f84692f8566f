package com.taldavio.companion

import androidx.compose.runtime.MutableState

// Stores the new value of the after-hours toggle.
class AfterHoursSetter(
    private val afterHours: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    /**
     * The Function1 form lets this serve as a (Boolean) -> Unit toggle callback.
     */
    override fun invoke(v: Boolean) {
        afterHours.value = v
    }
}
