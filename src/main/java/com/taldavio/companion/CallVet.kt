/*
 * Opens the system phone dialer for a vet's number, using the Context passed in.
 */
package com.taldavio.companion

import android.content.Context
import android.content.Intent
import android.net.Uri

// ACTION_DIAL only prefills the dialer; the user still places the call.
internal fun callVet(context: Context, phone: String) {
    // Uri.parse receives the phone string exactly as given, after tel:.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
