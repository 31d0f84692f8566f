/*
 * Accepts the held dog access transfer by passing its id, with true, to the activity.
 */
package com.taldavio.companion

internal class DogAccessAcceptTransfer(
    private val activity: MainActivity,
    private val transfer: GpDogAccessTransfer,
) : () -> Unit {
    override fun invoke() {
        activity.dogAccessRespondTransfer(transfer.id, true)
    }
}
