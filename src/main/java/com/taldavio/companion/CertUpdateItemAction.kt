package com.taldavio.companion

/** Lambda class that sets a cert item's value, keeping its notes. */
internal class CertUpdateItemAction(
    private val activity: MainActivity,
    private val item: GpCertItem,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        // Passes the existing notes back so only the value changes.
        activity.updateCertItem(item.id, value, item.notes)
    }
}
