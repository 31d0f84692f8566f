/*
 * Wraps MainActivity.loadHealthDocs as a callable action object.
 */
package com.taldavio.companion

internal class LoadHealthDocsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.loadHealthDocs() }
}
