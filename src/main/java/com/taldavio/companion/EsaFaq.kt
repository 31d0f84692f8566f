package com.taldavio.companion

/**
 * q is shown as the card's question line.
 */
data class EsaFaq(val q: String, val a: String)
