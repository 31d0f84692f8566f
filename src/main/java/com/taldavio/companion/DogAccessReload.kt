/*
 * A callable that asks the activity to load the dog access data again.
 */
package com.taldavio.companion

internal class DogAccessReload(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.loadDogAccess()
    }
}
