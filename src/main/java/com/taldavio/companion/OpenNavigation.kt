/*
 * Holds one top-level function that turns a vet finder result into a view intent.
 */
package com.taldavio.companion

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens directions to the vet's coordinates (maps app or browser).
internal fun openNavigation(context: Context, vet: GpVetFinderResult) {
    // The Doubles print with Kotlin's toString, so 40.5 and -74.0 give destination=40.5,-74.0.
    val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${vet.lat},${vet.lng}")
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
