/*
 * Lays out the change-password form: three masked single-line fields, an error line, a message
 * line and a submit button. Each field reads its value from a caller-owned MutableState and passes
 * edits to a TextStateSetter built around that same state. The states therefore outlive this
 * object and are shared with the submit logic. The button hands every form state, plus the saving
 * flag, to PasswordSubmitClick. It is disabled while pwdSaving is true.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class PasswordSectionContent(private val pwdCurrent: MutableState<String>, private val pwdNew: MutableState<String>, private val pwdConfirm: MutableState<String>, private val pwdError: MutableState<String>, private val pwdMsg: MutableState<String>, private val activity: MainActivity, private val scope: CoroutineScope, private val pwdSaving: MutableState<Boolean>) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text("Change Password", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)

            // remember has no keys, so the setter built on first composition keeps its original
            // state object even if this class later receives a different one.
            val onCurrentChange = remember { TextStateSetter(pwdCurrent) }
            OutlinedTextField(
                value = pwdCurrent.value,
                onValueChange = onCurrentChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Current Password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )

            val onNewChange = remember { TextStateSetter(pwdNew) }
            OutlinedTextField(
                value = pwdNew.value,
                onValueChange = onNewChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("New Password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )

            val onConfirmChange = remember { TextStateSetter(pwdConfirm) }
            OutlinedTextField(
                value = pwdConfirm.value,
                onValueChange = onConfirmChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Confirm New Password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )

            // Blank or whitespace-only text hides the line, so setting the state to blank is what
            // clears the error.
            if (!pwdError.value.isBlank()) {
                Text(pwdError.value, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // Checked separately from the error, so an error line and a message line can both
            // appear at once.
            if (!pwdMsg.value.isBlank()) {
                Text(pwdMsg.value, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
            }

            // A new PasswordSubmitClick is built on every recomposition. Disabling the button
            // while pwdSaving is true keeps a second submit from starting during a save.
            Button(
                onClick = PasswordSubmitClick(activity, scope, pwdError, pwdMsg, pwdCurrent, pwdNew, pwdConfirm, pwdSaving),
                modifier = Modifier.fillMaxWidth(),
                enabled = !pwdSaving.value
            ) {
                // Sharing the same pwdSaving state lets the label switch to a spinner as soon as
                // saving begins.
                UpdatePasswordButtonContent(pwdSaving).invoke(this)
            }
        }
    }
}
