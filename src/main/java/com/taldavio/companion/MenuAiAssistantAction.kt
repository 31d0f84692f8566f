/*
 * Menu callback that sets the activity's current section to the AI assistant view.
 */
package com.taldavio.companion

class MenuAiAssistantAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.currentSection = NavSection.AI_ASSISTANT }
}
