package com.taldavio.companion

import androidx.compose.runtime.MutableState

// Stores the text typed into the manual location field.
class ManualLocationSetter(
    private val manualLocation: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * The Function1 form lets this serve as a (String) -> Unit text-change callback.
     */
    override fun invoke(v: String) {
        manualLocation.value = v
    }
}
