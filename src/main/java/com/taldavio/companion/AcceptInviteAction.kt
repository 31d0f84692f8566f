/*
 * Zero-argument callback that holds one invite and, when invoked, passes that invite's id with
 * true to respondInvite.
 */
package com.taldavio.companion

internal class AcceptInviteAction(
    private val activity: MainActivity,
    private val invite: TaldaVioNotificationInviteItem,
) : () -> Unit {
    /**
     * Accepts this dog-access invite.
     */
    override fun invoke() {
        activity.respondInvite(invite.id, true)
    }
}
