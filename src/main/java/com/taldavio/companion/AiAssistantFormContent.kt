/*
 * Draws a four-field assistant request form and its submit button from MutableState objects that
 * the caller owns. Each text field writes into its own state through a remembered TextStateSetter.
 * GuidanceClick receives all four field states plus the error, running, topic and plan states. It
 * therefore reads the text as it stands at click time and can report results back through the same
 * objects. Because the caller keeps these states, the text typed here outlives this block and any
 * screen that holds the same states sees it.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Content block for the assistant form. It holds state from outside this block, so field edits and
 * the submit handler read and write the same values.
 */
internal class AiAssistantFormContent(
    private val issue: MutableState<String>,
    private val context: MutableState<String>,
    private val whatTried: MutableState<String>,
    private val safetyFlags: MutableState<String>,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val errorMsg: MutableState<String>,
    private val running: MutableState<Boolean>,
    private val selectedTopic: MutableState<String>,
    private val plan: MutableState<GpTrainingPlan?>,
) {
    /**
     * Must run inside composition. What each field shows comes only from the states given at
     * construction.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // The 16dp padding and 10dp gaps apply to the fields and button inside this column.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // remember has no key, so each field keeps the setter built on first composition. The
            // setter goes on targeting the state object it captured then, even if the states
            // passed in later change.
            OutlinedTextField(
                value = issue.value,
                onValueChange = remember { TextStateSetter(issue) },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_321,
                placeholder = ComposableSingletonsMainActivityKt.lambda_322,
                minLines = 3,
            )
            // Only this field is single-line; the others grow to at least two or three lines for
            // longer notes.
            OutlinedTextField(
                value = context.value,
                onValueChange = remember { TextStateSetter(context) },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_323,
                placeholder = ComposableSingletonsMainActivityKt.lambda_324,
                singleLine = true,
            )
            // The what-tried field has a label and no placeholder, and grows to at least two
            // lines.
            OutlinedTextField(
                value = whatTried.value,
                onValueChange = remember { TextStateSetter(whatTried) },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_325,
                minLines = 2,
            )
            // Safety flags are kept as free text. Nothing in this block parses them before
            // GuidanceClick reads the value.
            OutlinedTextField(
                value = safetyFlags.value,
                onValueChange = remember { TextStateSetter(safetyFlags) },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_326,
                placeholder = ComposableSingletonsMainActivityKt.lambda_327,
                minLines = 2,
            )

            // Disabled whenever running is true, so no further submit is taken until running is
            // cleared. GuidanceButtonContent gets the same flag.
            Button(
                onClick = GuidanceClick(activity, scope, issue, errorMsg, running, selectedTopic, context, whatTried, safetyFlags, plan),
                modifier = Modifier.fillMaxWidth(),
                enabled = !running.value,
                content = GuidanceButtonContent(running),
            )
        }
    }
}
