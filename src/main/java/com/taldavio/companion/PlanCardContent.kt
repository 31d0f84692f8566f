/*
 * Builds the body of a plan card as a ColumnScope content lambda. The card has a header row with
 * the plan label and either a "Current" badge or a price, then an optional summary. Plans that can
 * be bought also get a checkout note and a button. The service's active and checkoutAvailable
 * flags decide which of these parts appear, and the button calls the activity's
 * startSubscriptionCheckout to begin the purchase.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun PlanCardContent(
    service: GpBillingService,
    priceLabel: String,
    activity: MainActivity,
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                service.label,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            // An active plan shows the badge and no price, even when priceLabel is non-blank.
            if (service.active) {
                Badge { Text("Current") }
            } else if (priceLabel.isNotBlank()) {
                Text(
                    priceLabel,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
        if (service.summary.isNotBlank()) {
            Text(
                service.summary,
                style = MaterialTheme.typography.bodySmall,
                color = GpOnSurfaceVariant,
            )
        }
        // Checkout appears only for a plan that is inactive and has checkoutAvailable set, so an
        // active plan never gets a purchase button.
        if (!service.active && service.checkoutAvailable) {
            Text(
                "Purchases are completed securely on our website.",
                style = MaterialTheme.typography.bodySmall,
                color = GpOnSurfaceVariant,
            )
            Button(
                onClick = { activity.startSubscriptionCheckout() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // With priceLabel "€5" the button reads "Continue to checkout · €5", and a blank
                // label drops the suffix entirely.
                Text(if (priceLabel.isNotBlank()) "Continue to checkout · $priceLabel" else "Continue to checkout")
            }
        }
    }
}
