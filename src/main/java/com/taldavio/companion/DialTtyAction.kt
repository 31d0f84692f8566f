/*
 * Opens the phone dialer prefilled with a fixed number; ACTION_DIAL only fills in the number and
 * leaves the user to place the call.
 */
package com.taldavio.companion

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DialTtyAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:8005140301")))
    }
}
