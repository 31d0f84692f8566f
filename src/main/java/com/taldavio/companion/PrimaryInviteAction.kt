package com.taldavio.companion

internal class PrimaryInviteAction(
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
