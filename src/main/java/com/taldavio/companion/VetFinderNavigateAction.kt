package com.taldavio.companion

import android.content.Context

/**
 * Per-vet "Get directions" click handler. Forwards to
 * `openNavigation(context, vet)`.
 */
internal class VetFinderNavigateAction(private val vet: GpVetFinderResult, private val context: Context) : () -> Unit { override fun invoke() { openNavigation(context, vet) } }
