/*
 * Returns a callback that hands submission over to the activity's submitAddVet method.
 */
package com.taldavio.companion

import androidx.compose.runtime.Composable

@Composable
internal fun SubmitVetAction(activity: MainActivity): () -> Unit {
    return { activity.submitAddVet() }
}
