/*
 * Renders a form for entering a new vet contact inside a caller's column. Each field reads its
 * current value from the activity and sends every edit to a matching action object built around
 * that same activity. The activity holds the form's values, so this class keeps none of its own,
 * and each field shows whatever the activity holds when the composable runs. Submitting goes
 * through SubmitVetAction, which is also given the activity. Content is an extension on
 * ColumnScope, so it can only be called from inside a Column's content lambda.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Holds only the activity reference, and a new action object is created for each field on every
 * composition.
 */
class HealthDocsVetFormContent(private val activity: MainActivity) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("New vet contact", fontWeight = FontWeight.SemiBold)
            // Clinic, name and phone are single-line fields that fill the column's width.
            OutlinedTextField(
                value = activity.vetClinic,
                onValueChange = SetVetClinicAction(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_227,
                singleLine = true,
            )
            OutlinedTextField(
                value = activity.vetName,
                onValueChange = SetVetNameAction(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_228,
                singleLine = true,
            )
            // The keyboard type asks the input method for a phone keypad.
            OutlinedTextField(
                value = activity.vetPhone,
                onValueChange = SetVetPhoneAction(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_229,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
            // Address and notes drop singleLine and set minLines to 2, so they start two lines
            // tall and can grow with multi-line text.
            OutlinedTextField(
                value = activity.vetAddress,
                onValueChange = SetVetAddressAction(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_230,
                minLines = 2,
            )
            OutlinedTextField(
                value = activity.vetNotes,
                onValueChange = SetVetNotesAction(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_231,
                minLines = 2,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox is bound to vetIsPrimary, and toggling it passes the new Boolean to
                // its action.
                Checkbox(checked = activity.vetIsPrimary, onCheckedChange = SetVetIsPrimaryAction(activity))
                Text("Primary / home vet", style = MaterialTheme.typography.bodySmall)
            }
            Button(
                onClick = SubmitVetAction(activity),
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsMainActivityKt.lambda_232,
            )
        }
    }
}
