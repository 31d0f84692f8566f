package com.taldavio.companion

import androidx.compose.runtime.MutableState

/**
 * Kotlin SAM wrapper for (String) -> Unit (addDogNotes.value = it).
 */
internal class AddDogNotesChanged(private val notes: MutableState<String>) : (String) -> Unit {
    /**
     * Stores the raw text unchanged; trimming happens only when saving.
     */
    override fun invoke(value: String) { notes.value = value }
}
