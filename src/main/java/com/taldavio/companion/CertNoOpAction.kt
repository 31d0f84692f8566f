package com.taldavio.companion

/** No-op lambda object for cert label buttons. */
internal object CertNoOpAction : () -> Unit {
    /**
     * Does nothing, for label buttons that need a click handler.
     */
    override fun invoke() {}
}
