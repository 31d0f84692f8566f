/*
 * Zero-argument callback that holds one invite and, when invoked, passes that invite's id with
 * false to respondInvite.
 */
package com.taldavio.companion

internal class DeclineInviteAction(
    private val activity: MainActivity,
    private val invite: TaldaVioNotificationInviteItem,
) : () -> Unit {
    /**
     * Declines this dog-access invite.
     */
    override fun invoke() {
        activity.respondInvite(invite.id, false)
    }
}
