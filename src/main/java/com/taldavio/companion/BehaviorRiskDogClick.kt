/*
 * Per-dog click callback that captures one dog and asks the activity to load behavior risk for
 * that dog's id.
 */
package com.taldavio.companion

internal class BehaviorRiskDogClick(
    private val activity: MainActivity,
    private val dog: TaldaVioDogItem,
) : Function0<Unit> {
    /**
     * Loads risk for the dog captured when this handler was built.
     */
    override fun invoke() {
        activity.loadBehaviorRisk(dog.id)
    }
}
