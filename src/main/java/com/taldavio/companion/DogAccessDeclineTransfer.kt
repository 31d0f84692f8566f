/*
 * Declines the held dog access transfer by passing its id, with false, to the activity.
 */
package com.taldavio.companion

internal class DogAccessDeclineTransfer(
    private val activity: MainActivity,
    private val transfer: GpDogAccessTransfer,
) : () -> Unit {
    override fun invoke() {
        activity.dogAccessRespondTransfer(transfer.id, false)
    }
}
