/*
 * Lays out the identity part of a handler profile as a padded column: a heading, the read-only
 * @username, then four single-line text fields. Each field shows a profile property held on the
 * activity and passes edits to a callback that the activity supplies, so the activity holds the
 * text, not the field. The profile argument is read here only for its username.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun ProfileSectionColumnContent(
    profile: GpHandlerProfile,
    activity: MainActivity
) {
    // The column has 16dp of padding around it, and its children sit 10dp apart.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("Identity", color = GpOnSurfaceVariant, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        // The username is shown with an @ prefix and cannot be edited in this column.
        Text("@${profile.username}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)

        // The value is read from the activity on each composition, so typed text appears only
        // after the callback from DisplayNameChange stores it back into profileDisplayName.
        OutlinedTextField(
            value = activity.profileDisplayName,
            onValueChange = activity.DisplayNameChange(),
            label = { Text("Display name") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
        )
        // The email keyboard type only changes the soft keyboard, and no format check happens
        // here.
        OutlinedTextField(
            value = activity.profilePublicEmail,
            onValueChange = activity.PublicEmailChange(),
            label = { Text("Public email (alternate contacts only)") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        OutlinedTextField(
            value = activity.profilePhone,
            onValueChange = activity.PhoneChange(),
            label = { Text("Phone (informational)") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
        // The URL keyboard type only adjusts input and does not check the text.
        OutlinedTextField(
            value = activity.profileFacebookUrl,
            onValueChange = activity.FacebookUrlChange(),
            label = { Text("Facebook page URL (alternate contact)") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
        )
    }
}
