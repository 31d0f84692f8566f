package com.taldavio.companion

import androidx.compose.runtime.MutableState

// Stores the destination entered in the vet finder.
class DestinationSetter(
    private val destination: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * The Function1 form lets this serve as a (String) -> Unit text-change callback.
     */
    override fun invoke(v: String) {
        destination.value = v
    }
}
