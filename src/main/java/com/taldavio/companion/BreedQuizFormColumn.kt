/*
 * Renders the breed quiz form from state objects owned by the caller: four option rows write the
 * chosen values into their MutableStates, the current error text sits below them, and a full-width
 * button starts a search. The class only reads these states and passes them on; the setters and
 * SearchClick are what write to them, and each read of .value during composition makes the form
 * recompose when that state changes.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Quiz form body: four option rows, the error message and the search button.
 */
internal class BreedQuizFormColumn(
    private val sizeOpts: List<Pair<String, String>>,
    private val energyOpts: List<Pair<String, String>>,
    private val purposeOpts: List<Pair<String, String>>,
    private val experienceOpts: List<Pair<String, String>>,
    private val activity: MainActivity,
    private val sizeState: MutableState<String>,
    private val energyState: MutableState<String>,
    private val purposeState: MutableState<String>,
    private val experienceState: MutableState<String>,
    private val errorMsgState: MutableState<String>,
    private val scope: CoroutineScope,
    private val searchingState: MutableState<Boolean>,
    private val expandedState: MutableState<String?>,
    private val matchesState: MutableState<List<GpBreedMatch>>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // remember with no key keeps the first TextStateSetter built at this call site, so the
            // row gets the same setter object on every recomposition instead of a new one.
            MainActivity.OptionRow(
                "Size preference", sizeOpts, sizeState.value, remember { TextStateSetter(sizeState) },
            )
            MainActivity.OptionRow(
                "Energy level", energyOpts, energyState.value,
                remember { TextStateSetter(energyState) },
            )
            MainActivity.OptionRow(
                "Primary purpose", purposeOpts, purposeState.value,
                remember { TextStateSetter(purposeState) },
            )
            MainActivity.OptionRow(
                "Your experience", experienceOpts, experienceState.value,
                remember { TextStateSetter(experienceState) },
            )

            // Reading errorMsgState.value here means any new value written to it redraws this
            // message.
            activity.SectionMessage(errorMsgState.value)

            // A new SearchClick is built on each recomposition with all the quiz states; while
            // searchingState is true the button is disabled, so taps cannot start a second search
            // over a running one.
            Button(
                onClick = SearchClick(
                    activity, scope, searchingState, errorMsgState, expandedState, sizeState,
                    energyState, purposeState, experienceState, matchesState,
                ),
                modifier = Modifier.fillMaxWidth(),
                enabled = !searchingState.value,
            ) { SearchButtonLabel(searchingState) }
        }
    }
}
