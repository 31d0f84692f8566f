/*
 * Opens the phone dialer prefilled with the given vet's number when invoked as a plain function.
 */
package com.taldavio.companion

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DialVetAction(private val context: Context, private val vet: GpVetItem) : () -> Unit {
    override fun invoke() {
        // ACTION_DIAL only fills in the dialer, so the user still places the call themselves.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${vet.phone}")))
    }
}
