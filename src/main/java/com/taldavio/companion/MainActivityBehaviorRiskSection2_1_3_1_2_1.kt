package com.taldavio.companion

internal class MainActivityBehaviorRiskSection2_1_3_1_2_1(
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
