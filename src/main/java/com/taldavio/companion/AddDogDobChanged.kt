package com.taldavio.companion

import androidx.compose.runtime.MutableState

/**
 * Kotlin SAM wrapper for (String) -> Unit (addDogDob.value = it).
 */
internal class AddDogDobChanged(private val dob: MutableState<String>) : (String) -> Unit {
    /**
     * Stores the raw text unchanged; trimming happens only when saving.
     */
    override fun invoke(value: String) { dob.value = value }
}
