/*
 * Lays out a dog profile editing form with six text fields, a secondary button that hands the
 * activity to DogProfileOpenPublicProfile, and a save button. Typing calls a per-field update
 * action that writes the matching MutableState. Each field reads that state's value during
 * composition, so the write triggers recomposition and the new text appears. The saving flag is
 * read twice, to disable the save button and to pick its label, so both change together when the
 * save action updates it.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Form body for editing a dog profile. Each field reads one MutableState and writes it back
 * through its own change action, so the caller owns the values and they outlive recomposition of
 * this form. SaveDogProfileClick receives the same states, so it saves exactly what is on screen.
 */
class DogProfileFormContent(
    private val name: MutableState<String>,
    private val breed: MutableState<String>,
    private val chipNum: MutableState<String>,
    private val weightStr: MutableState<String>,
    private val dob: MutableState<String>,
    private val notes: MutableState<String>,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val errorMsg: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val successMsg: MutableState<String>,
    private val profile: MutableState<GpDogProfile?>,
) {

    /**
     * As an operator extension on ColumnScope, this can only be called where a ColumnScope
     * receiver is in scope. That receiver is not used for layout, because everything goes into the
     * inner Column. Each call builds new update and click action objects from the held states.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Fields keep the order name, breed, chip number, weight, date of birth, notes. All but
        // notes are single-line, while notes starts at three lines and can grow. Weight is held as
        // a String, and KeyboardType.Decimal only chooses which soft keyboard appears, so the
        // state can still receive any text. SaveDogProfileClick takes its arguments by position,
        // and several share the type MutableState<String>. Swapping two of them, for example breed
        // and chipNum, would still compile but hand each state to the wrong parameter.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Name
            OutlinedTextField(
                value = name.value,
                onValueChange = DogProfileNameUpdate(name),
                label = ComposableSingletonsMainActivityKt.lambda_303,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )

            // Breed
            OutlinedTextField(
                value = breed.value,
                onValueChange = DogProfileBreedUpdate(breed),
                label = ComposableSingletonsMainActivityKt.lambda_304,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )

            // Chip Number
            OutlinedTextField(
                value = chipNum.value,
                onValueChange = DogProfileChipNumUpdate(chipNum),
                label = ComposableSingletonsMainActivityKt.lambda_305,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )

            // Weight
            OutlinedTextField(
                value = weightStr.value,
                onValueChange = DogProfileWeightUpdate(weightStr),
                label = ComposableSingletonsMainActivityKt.lambda_306,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )

            // DOB
            OutlinedTextField(
                value = dob.value,
                onValueChange = DogProfileDobUpdate(dob),
                label = ComposableSingletonsMainActivityKt.lambda_307,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = ComposableSingletonsMainActivityKt.lambda_308,
            )

            // Notes
            OutlinedTextField(
                value = notes.value,
                onValueChange = DogProfileNotesUpdate(notes),
                label = ComposableSingletonsMainActivityKt.lambda_309,
                modifier = Modifier.fillMaxWidth(),
                minLines = 3,
            )

            // Secondary button
            OutlinedButton(
                onClick = DogProfileOpenPublicProfile(activity),
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsMainActivityKt.lambda_310,
            )

            // Save button, disabled while saving
            Button(
                onClick = SaveDogProfileClick(activity, scope, name, errorMsg, saving, successMsg, breed, chipNum, weightStr, dob, notes, profile),
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving.value,
            ) {
                // While saving.value is true the button is disabled and ignores taps.
                // SavingButtonContent reads the same flag for its label.
                SavingButtonContent(saving)
            }
        }
    }
}
