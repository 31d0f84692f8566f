/*
 * Holds one state's law entry; requirements defaults to empty and misrepLaw may be null.
 */
package com.taldavio.companion

data class StateSDLaw(
    val name: String,
    val abbr: String,
    val sditAccess: String,
    val misrepLaw: Boolean?,
    val misrepNote: String,
    val keyNote: String,
    val requirements: List<String> = emptyList()
)
