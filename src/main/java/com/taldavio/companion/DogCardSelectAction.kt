/*
 * Handles a click that switches the active dog. It shows a loading state, calls the API on the
 * activity's worker, then updates the activity and refreshes the dashboard on the UI thread, or
 * shows an error message there instead.
 */
package com.taldavio.companion

internal class DogCardSelectAction(
    private val active: Boolean,
    private val activity: MainActivity,
    private val item: TaldaVioDogItem,
    private val onSelected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (active) return
        // Without a token nothing happens and no loading state appears.
        val token = activity.currentToken ?: return
        activity.setLoading(true, "Switching active dog...")
        activity.worker.execute {
            try {
                val switched = activity.api.setActiveDog(token, item.id)
                activity.runOnUiThread {
                    // A null reply keeps the clicked dog's id.
                    activity.currentActiveDogId = switched ?: item.id
                    activity.refreshDashboard(activity.currentToken.orEmpty(), activity.currentActiveDogId)
                    onSelected()
                }
            } catch (exc: Throwable) {
                activity.runOnUiThread {
                    activity.setLoading(false, activity.friendlyMessage(exc.message, "Could not switch dog."))
                }
            }
        }
    }
}
