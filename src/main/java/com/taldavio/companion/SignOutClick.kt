/*
 * Click handler that signs the user out, passing the message "Signed out." to the activity.
 */
package com.taldavio.companion

internal class SignOutClick(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.signOut("Signed out.") }
}
