package com.taldavio.companion

import android.content.Context

/**
 * Per-vet "Call" click handler. Forwards to
 * `callVet(context, phone)` with the clinic's phone number.
 */
internal class VetFinderCallAction(private val vet: GpVetFinderResult, private val context: Context) : () -> Unit { override fun invoke() { callVet(context, vet.phone) } }
