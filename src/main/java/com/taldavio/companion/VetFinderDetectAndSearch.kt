package com.taldavio.companion

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun detectAndSearch(
    scope: CoroutineScope,
    detecting: MutableState<Boolean>,
    activity: MainActivity,
    context: Context,
    locationLabel: MutableState<String?>,
) {
    scope.launch {
        val location = activity.resolveLocation(context)
        // Cleared whether or not a location was resolved; a null result leaves the previous label
        // unchanged.
        detecting.value = false
        location?.let { locationLabel.value = it.second }
    }
}
