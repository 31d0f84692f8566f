/*
 * Converts composable content blocks into plain functions of exactly three or two arguments and
 * back again, and holds the fixed text blocks that travel that path. composableLambdaInstance
 * casts a block to its argument-taking shape and gives the Compose runtime a forwarding wrapper.
 * It returns a second wrapper of the same shape around the runtime's object. asContent goes the
 * other way and reads such a function as content with a RowScope, ColumnScope or no receiver. Both
 * rely on the single unchecked cast in lowered, so every call must pass a value whose runtime
 * shape already matches the target type.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/*
 * ComposableSingletonsMainActivityKt casts each entry to its lowered function type, and the runtime's
 * composable lambda casts its block the same way. A ComposableLambda implements every arity at once, so
 * Kotlin's checked cast to a function type takes it for a Function2 and rejects the (scope, Composer, Int)
 * shapes. These overloads, picked by the block's type, give the runtime a block and the entry a function
 * of exactly the entry's arity.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> lowered(block: Any): T = block as T

/**
 * The row and column overloads both take a function type of the same arity that differs only in
 * its receiver, so their parameters erase to one JVM signature. The JvmName gives each overload
 * its own JVM name so both can exist. Kotlin callers still choose between them by the block's
 * receiver type.
 */
@JvmName("rowLambdaInstance")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: @Composable RowScope.() -> Unit): (RowScope, Composer, Int) -> Unit {
    // run is the same object as block, now typed as a function of the scope, the Composer and the
    // changed bitmask. Calling it with those three runs the block's body with that scope as its
    // receiver. Because T is erased, the cast inside lowered cannot fail here; a shape mismatch
    // would show only when run is invoked.
    val run = lowered<(RowScope, Composer, Int) -> Unit>(block)
    // The runtime receives a new three-argument lambda that forwards to run, not block itself, so
    // the object it stores is only ever invoked with the exact shape it was given. key and tracked
    // are passed through as they are; this function adds no check or default for either.
    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, { s: RowScope, c: Composer, changed: Int -> run(s, c, changed) })
    // Wrapping the runtime's result in a fresh Kotlin lambda leaves a value that is just a
    // three-argument function, so a checked cast to that type succeeds. A call such as
    // entry(scope, composer, 0) runs entry, then lambda, then run, then block, with the same three
    // arguments at every step.
    return { s, c, changed -> lambda(s, c, changed) }
}

/**
 * Same three steps as the row overload, with ColumnScope as the receiver. It needs its own JvmName
 * because its parameter erases exactly like the row one.
 */
@JvmName("columnLambdaInstance")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: @Composable ColumnScope.() -> Unit): (ColumnScope, Composer, Int) -> Unit {
    val run = lowered<(ColumnScope, Composer, Int) -> Unit>(block)
    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, { s: ColumnScope, c: Composer, changed: Int -> run(s, c, changed) })
    return { s, c, changed -> lambda(s, c, changed) }
}

/**
 * There is no JvmName here: a block without a receiver lowers to one argument fewer, so its
 * parameter erases differently from the two scoped overloads and the plain name does not clash.
 */
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: @Composable () -> Unit): (Composer, Int) -> Unit {
    // With no scope, the block is called with only the Composer and the changed bitmask, so run is
    // typed as a two-argument function.
    val run = lowered<(Composer, Int) -> Unit>(block)
    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, { c: Composer, changed: Int -> run(c, changed) })
    // The returned wrapper takes two arguments, matching what the receiverless asContent overload
    // accepts.
    return { c, changed -> lambda(c, changed) }
}

/** An entry of ComposableSingletonsMainActivityKt as the composable content it stands for. */
@JvmName("rowContent")
internal fun asContent(entry: (RowScope, Composer, Int) -> Unit): @Composable RowScope.() -> Unit = lowered(entry)

/**
 * Column counterpart of rowContent. It returns entry itself, unchanged and uncopied, now typed as
 * ColumnScope content. The JvmName is required because this parameter and the row parameter are
 * both three-argument function types.
 */
@JvmName("columnContent")
internal fun asContent(entry: (ColumnScope, Composer, Int) -> Unit): @Composable ColumnScope.() -> Unit = lowered(entry)

/**
 * Receiverless form for two-argument entries. A three-argument entry cannot reach this overload,
 * because static overload resolution picks it by the function type's arity.
 */
internal fun asContent(entry: (Composer, Int) -> Unit): @Composable () -> Unit = lowered(entry)

// The blocks that ComposableSingletonsMainActivityKt wraps, one per entry: the screens' fixed labels,
// placeholders and button texts. Each block's receiver matches its entry's cast. A block with no content
// belongs to an entry that none of the current screens shows.

internal val mainActivityLambda1: @Composable RowScope.() -> Unit = { Text("Sign In") }
/**
 * Like mainActivityLambda1, this is a RowScope block with one Text. It can be invoked only where a
 * RowScope receiver exists, such as a Material3 button's content slot.
 */
internal val mainActivityLambda2: @Composable RowScope.() -> Unit = { Text("Home") }
/**
 * With a ColumnScope receiver, this sentence fits only column content, for example a Material3
 * Card body. It is drawn as one Text in the default style.
 */
internal val mainActivityLambda3: @Composable ColumnScope.() -> Unit = { Text("Open the menu to reach your dogs, training, goals, health records and access-law guides.") }
internal val mainActivityLambda4: @Composable () -> Unit = { Text("Username") }
/**
 * This block only shows the word; it neither reads nor masks anything the user types.
 */
internal val mainActivityLambda5: @Composable () -> Unit = { Text("Password") }
/**
 * The whole sentence sits in a single Text, so line breaking is left to Text's defaults, which
 * wrap to the width the slot gives it.
 */
internal val mainActivityLambda6: @Composable () -> Unit = { Text("Pick your state to see its service-dog law, or detect it from your location.") }
/**
 * This string ends in three ASCII dots, while mainActivityLambda174 uses one ellipsis character.
 * They are separate entries, so editing one leaves the other as it was.
 */
internal val mainActivityLambda7: @Composable () -> Unit = { Text("Detecting your location...") }
/**
 * The labels from here through mainActivityLambda20 share the RowScope receiver. Moving one of
 * them into a receiverless slot means changing its type as well, because scoped and unscoped
 * content types are not interchangeable.
 */
internal val mainActivityLambda8: @Composable RowScope.() -> Unit = { Text("Menu") }
internal val mainActivityLambda9: @Composable RowScope.() -> Unit = { Text("Detect my state") }
internal val mainActivityLambda10: @Composable RowScope.() -> Unit = { Text("Check your state's law") }
/**
 * "ADA" is part of the literal; no text in this table is looked up, formatted or localized.
 */
internal val mainActivityLambda11: @Composable RowScope.() -> Unit = { Text("ADA Access Card") }
internal val mainActivityLambda12: @Composable RowScope.() -> Unit = { Text("Air Travel") }
internal val mainActivityLambda13: @Composable RowScope.() -> Unit = { Text("Open ADA Access Card") }
internal val mainActivityLambda14: @Composable RowScope.() -> Unit = { Text("See your state's law") }
/**
 * Mark read, Open link, Copy link and Delete are short RowScope texts. Each val is its own
 * instance, so two buttons showing the same word can still hold different entries.
 */
internal val mainActivityLambda15: @Composable RowScope.() -> Unit = { Text("Mark read") }
internal val mainActivityLambda16: @Composable RowScope.() -> Unit = { Text("Open link") }
internal val mainActivityLambda17: @Composable RowScope.() -> Unit = { Text("Copy link") }
/**
 * This block is the Delete label text only and performs no action. Click handling belongs to
 * whatever component receives this content.
 */
internal val mainActivityLambda18: @Composable RowScope.() -> Unit = { Text("Delete") }
/**
 * Accept and Decline also appear as mainActivityLambda246 and mainActivityLambda247, with the same
 * receiver. The pairs are separate vals, so rewording one pair does not change the other.
 */
internal val mainActivityLambda19: @Composable RowScope.() -> Unit = { Text("Accept") }
internal val mainActivityLambda20: @Composable RowScope.() -> Unit = { Text("Decline") }
internal val mainActivityLambda21: @Composable () -> Unit = { Text("Dogs in training") }
internal val mainActivityLambda22: @Composable () -> Unit = { Text("Misrepresentation") }
internal val mainActivityLambda23: @Composable () -> Unit = { Text("Requirements") }
/**
 * An empty RowScope block composes no Text. Used as content, it leaves the slot blank while still
 * having the RowScope type.
 */
internal val mainActivityLambda24: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda25: @Composable () -> Unit = { Text("Select a state to see its law.") }
internal val mainActivityLambda26: @Composable () -> Unit = { Text("Show this card to staff who question your service dog.") }
internal val mainActivityLambda27: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda28: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda29: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda30: @Composable RowScope.() -> Unit = {}
/**
 * The staff-question text is split across four receiverless blocks, one sentence each. "1." and
 * "2." are part of the strings, so reordering the vals does not renumber them.
 */
internal val mainActivityLambda31: @Composable () -> Unit = { Text("Staff may ask only two questions:") }
internal val mainActivityLambda32: @Composable () -> Unit = { Text("1. Is the dog required because of a disability?") }
internal val mainActivityLambda33: @Composable () -> Unit = { Text("2. What work or task has the dog been trained to perform?") }
internal val mainActivityLambda34: @Composable () -> Unit = { Text("They may not ask for papers, a demonstration or your diagnosis.") }
internal val mainActivityLambda35: @Composable RowScope.() -> Unit = {}
/**
 * The second sentence tells the user to tap a question. This block only shows the instruction; it
 * handles no taps.
 */
internal val mainActivityLambda36: @Composable () -> Unit = { Text("Emotional support animals are not service animals under the ADA. Tap a question to see its answer.") }
internal val mainActivityLambda37: @Composable () -> Unit = { Text("The Fair Housing Act covers assistance animals, including service dogs and ESAs.") }
internal val mainActivityLambda38: @Composable () -> Unit = { Text("Official pages") }
internal val mainActivityLambda39: @Composable () -> Unit = { Text("Flying with a service dog") }
internal val mainActivityLambda40: @Composable () -> Unit = { Text("Tap a question to see its answer.") }
internal val mainActivityLambda41: @Composable () -> Unit = {}
internal val mainActivityLambda42: @Composable () -> Unit = {}
internal val mainActivityLambda43: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda44: @Composable RowScope.() -> Unit = {}
/**
 * This block is typed for column content but is empty, so placing it in a column adds no child.
 */
internal val mainActivityLambda45: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda46: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda47: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda48: @Composable () -> Unit = {}
internal val mainActivityLambda49: @Composable () -> Unit = {}
/**
 * Problem, Desired behavior, Context and Trigger are plain receiverless label texts. No input
 * value is held here, only the wording.
 */
internal val mainActivityLambda50: @Composable () -> Unit = { Text("Problem") }
internal val mainActivityLambda51: @Composable () -> Unit = { Text("Desired behavior") }
internal val mainActivityLambda52: @Composable () -> Unit = { Text("Context") }
internal val mainActivityLambda53: @Composable () -> Unit = { Text("Trigger") }
/**
 * This is a helper sentence rather than a label. It is still a single Text and differs from the
 * labels only in length.
 */
internal val mainActivityLambda54: @Composable () -> Unit = { Text("The most common trigger or context that causes the behavior.") }
/**
 * "(minutes)" is only part of the label. Nothing here converts or checks the number a user enters.
 */
internal val mainActivityLambda55: @Composable () -> Unit = { Text("Time budget (minutes)") }
internal val mainActivityLambda56: @Composable () -> Unit = { Text("Reinforcer") }
/**
 * Empty-state text. The block always shows the same sentence; when it appears is decided by
 * whatever places the entry.
 */
internal val mainActivityLambda57: @Composable () -> Unit = { Text("No active goals yet. Submit a draft to start one.") }
internal val mainActivityLambda58: @Composable () -> Unit = { Text("Safety risk") }
internal val mainActivityLambda59: @Composable () -> Unit = { Text("Success criteria") }
internal val mainActivityLambda60: @Composable () -> Unit = { Text("Maintenance plan") }
internal val mainActivityLambda61: @Composable RowScope.() -> Unit = { Text("Build Draft") }
internal val mainActivityLambda62: @Composable RowScope.() -> Unit = { Text("Keep editing") }
internal val mainActivityLambda63: @Composable RowScope.() -> Unit = { Text("Submit goal") }
internal val mainActivityLambda64: @Composable RowScope.() -> Unit = { Text("Archive") }
/**
 * Uses the single ellipsis character, like mainActivityLambda174 and unlike mainActivityLambda7,
 * so both spellings exist in this table.
 */
internal val mainActivityLambda65: @Composable RowScope.() -> Unit = { Text("Back") }
internal val mainActivityLambda66: @Composable ColumnScope.() -> Unit = { Text("Active goals") }
internal val mainActivityLambda67: @Composable ColumnScope.() -> Unit = { Text("Goal intakes") }
internal val mainActivityLambda68: @Composable RowScope.() -> Unit = { Text("Reload") }
internal val mainActivityLambda69: @Composable ColumnScope.() -> Unit = { Text("Regression events") }
internal val mainActivityLambda70: @Composable ColumnScope.() -> Unit = { Text("Steps to rebuild the skills that slipped.") }
internal val mainActivityLambda71: @Composable ColumnScope.() -> Unit = { Text("Alerts come from your dogs' logs, regressions and certification.") }
/**
 * "Refresh" also appears as mainActivityLambda181, and both are RowScope. Each can be reworded
 * without affecting the other.
 */
internal val mainActivityLambda72: @Composable RowScope.() -> Unit = { Text("Refresh") }
internal val mainActivityLambda73: @Composable RowScope.() -> Unit = { Text("Recalculate") }
internal val mainActivityLambda74: @Composable RowScope.() -> Unit = { Text("Habit repair plan") }
internal val mainActivityLambda75: @Composable ColumnScope.() -> Unit = { Text("Past assessments") }
internal val mainActivityLambda76: @Composable RowScope.() -> Unit = { Text("Show details") }
/**
 * "this filter" is fixed wording; no filter name is inserted into it.
 */
internal val mainActivityLambda77: @Composable () -> Unit = { Text("No goal intakes for this filter.") }
internal val mainActivityLambda78: @Composable () -> Unit = { Text("Scores come from recent training logs and open regressions.") }
internal val mainActivityLambda79: @Composable RowScope.() -> Unit = { Text("Hide details") }
/**
 * The ranking rule in this sentence is display text only. No averaging happens in this block, and
 * the wording is not derived from any calculation.
 */
internal val mainActivityLambda80: @Composable ColumnScope.() -> Unit = { Text("Ranked by the average of each dog's latest assessment.") }
internal val mainActivityLambda81: @Composable ColumnScope.() -> Unit = { Text("Your matches") }
internal val mainActivityLambda82: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda83: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda84: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda85: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda86: @Composable ColumnScope.() -> Unit = { Text("Certification checklist") }
internal val mainActivityLambda87: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda88: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda89: @Composable ColumnScope.() -> Unit = {}
/**
 * Another empty ColumnScope block; its receiver still matters, because only column content slots
 * accept it.
 */
internal val mainActivityLambda90: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda91: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda92: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda93: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda94: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda95: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda96: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda97: @Composable ColumnScope.() -> Unit = {}
/**
 * "Appointments" exists both here as RowScope content and as receiverless mainActivityLambda165.
 * The receiver decides which slot each one fits, so they cannot be swapped.
 */
internal val mainActivityLambda98: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda99: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda100: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda101: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda102: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda103: @Composable ColumnScope.() -> Unit = {}
/**
 * "Documents" follows the same pattern: RowScope here and receiverless in mainActivityLambda167.
 */
internal val mainActivityLambda104: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda105: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda106: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda107: @Composable RowScope.() -> Unit = {}
/**
 * "Health Docs" is fixed wording inside the sentence. Renaming anything else leaves this text
 * unchanged.
 */
internal val mainActivityLambda108: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda109: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda110: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda111: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda112: @Composable () -> Unit = { Text("No regression events logged.") }
internal val mainActivityLambda113: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda114: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda115: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda116: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda117: @Composable () -> Unit = { Text("Loading…") }
/**
 * Placeholder example text. "e.g. Springfield, IL" is not a default value, and this block never
 * parses it.
 */
internal val mainActivityLambda118: @Composable () -> Unit = { Text("No alerts right now.") }
internal val mainActivityLambda119: @Composable () -> Unit = { Text("Not assessed yet.") }
internal val mainActivityLambda120: @Composable () -> Unit = {}
/**
 * A single label string; this block draws no control of its own.
 */
internal val mainActivityLambda121: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda122: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda123: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda124: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda125: @Composable RowScope.() -> Unit = {}
/**
 * "Call" is repeated as mainActivityLambda190, and both are RowScope texts.
 */
internal val mainActivityLambda126: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda127: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda128: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda129: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda130: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda131: @Composable RowScope.() -> Unit = {}
/**
 * The empty blocks from here through mainActivityLambda189 have identical bodies but are still
 * distinct instances, because each lambda literal creates its own object.
 */
internal val mainActivityLambda132: @Composable () -> Unit = {}
internal val mainActivityLambda133: @Composable () -> Unit = {}
internal val mainActivityLambda134: @Composable () -> Unit = {}
internal val mainActivityLambda135: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda136: @Composable () -> Unit = {}
internal val mainActivityLambda137: @Composable () -> Unit = {}
internal val mainActivityLambda138: @Composable () -> Unit = {}
internal val mainActivityLambda139: @Composable () -> Unit = {}
internal val mainActivityLambda140: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda141: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda142: @Composable ColumnScope.() -> Unit = {}
/**
 * "Directions" is label text only; opening any map or route is not done in this block.
 */
internal val mainActivityLambda143: @Composable () -> Unit = { Text("Clinic name") }
internal val mainActivityLambda144: @Composable () -> Unit = { Text("Vet name") }
internal val mainActivityLambda145: @Composable () -> Unit = { Text("Phone") }
/**
 * A ColumnScope paragraph that describes the search options. It only shows the words; no search is
 * started here.
 */
internal val mainActivityLambda146: @Composable () -> Unit = { Text("No vet contacts saved yet.") }
/**
 * This "Back" label repeats mainActivityLambda65 with the same RowScope receiver.
 */
internal val mainActivityLambda147: @Composable () -> Unit = { Text("Address") }
internal val mainActivityLambda148: @Composable () -> Unit = { Text("Notes") }
internal val mainActivityLambda149: @Composable RowScope.() -> Unit = { Text("Save Vet Contact") }
internal val mainActivityLambda150: @Composable RowScope.() -> Unit = { Text("Appointments") }
internal val mainActivityLambda151: @Composable ColumnScope.() -> Unit = { Text("Appointments, documents and medications for the active dog.") }
internal val mainActivityLambda152: @Composable () -> Unit = { Text("Upcoming appointments") }
internal val mainActivityLambda153: @Composable () -> Unit = { Text("No upcoming appointments.") }
internal val mainActivityLambda154: @Composable () -> Unit = { Text("Active medications") }
internal val mainActivityLambda155: @Composable () -> Unit = { Text("No active medications.") }
internal val mainActivityLambda156: @Composable RowScope.() -> Unit = { Text("Documents") }
internal val mainActivityLambda157: @Composable () -> Unit = { Text("Your vets") }
internal val mainActivityLambda158: @Composable RowScope.() -> Unit = { Text("Medications") }
internal val mainActivityLambda159: @Composable ColumnScope.() -> Unit = { Text("No appointments yet. Book one above.") }
internal val mainActivityLambda160: @Composable ColumnScope.() -> Unit = { Text("No vet contacts yet. Add one under Health Docs.") }
internal val mainActivityLambda161: @Composable ColumnScope.() -> Unit = { Text("No medications on record.") }
internal val mainActivityLambda162: @Composable RowScope.() -> Unit = { Text("Mark complete") }
internal val mainActivityLambda163: @Composable RowScope.() -> Unit = { Text("Cancel") }
internal val mainActivityLambda164: @Composable RowScope.() -> Unit = { Text("Call vet") }
internal val mainActivityLambda165: @Composable () -> Unit = { Text("Appointments") }
/**
 * The candidate-assessment labels begin here. Health notes and Safety flags each have an "e.g."
 * placeholder in the val right after them.
 */
internal val mainActivityLambda166: @Composable () -> Unit = { Text("Vet contacts") }
internal val mainActivityLambda167: @Composable () -> Unit = { Text("Documents") }
internal val mainActivityLambda168: @Composable () -> Unit = { Text("No documents uploaded yet.") }
internal val mainActivityLambda169: @Composable () -> Unit = { Text("City or ZIP code") }
internal val mainActivityLambda170: @Composable () -> Unit = { Text("e.g. Springfield, IL") }
/**
 * Compare candidates, New assessment and Submit Assessment are RowScope texts, so each fits a
 * button-like content slot.
 */
internal val mainActivityLambda171: @Composable () -> Unit = { Text("Destination (optional)") }
internal val mainActivityLambda172: @Composable () -> Unit = { Text("e.g. Chicago, IL") }
internal val mainActivityLambda173: @Composable () -> Unit = { Text("After-hours / emergency care only") }
internal val mainActivityLambda174: @Composable () -> Unit = { Text("Detecting your location…") }
internal val mainActivityLambda175: @Composable () -> Unit = { Text("Open now") }
/**
 * Name, Breed, Chip Number, Weight, Date of birth and Notes are plain receiverless labels. Weight
 * carries no unit in its text.
 */
internal val mainActivityLambda176: @Composable () -> Unit = { Text("After hours") }
internal val mainActivityLambda177: @Composable () -> Unit = { Text("Latest readings") }
internal val mainActivityLambda178: @Composable RowScope.() -> Unit = { Text("Call") }
internal val mainActivityLambda179: @Composable () -> Unit = { Text("Devices") }
internal val mainActivityLambda180: @Composable RowScope.() -> Unit = { Text("Open") }
/**
 * A date-format hint as plain text. mainActivityLambda300 holds the same hint separately, and
 * mainActivityLambda266 folds it into a label. No date is checked by any of them.
 */
internal val mainActivityLambda181: @Composable RowScope.() -> Unit = { Text("Refresh") }
internal val mainActivityLambda182: @Composable RowScope.() -> Unit = { Text("Search near me") }
internal val mainActivityLambda183: @Composable () -> Unit = { Text("No wearable devices connected.") }
internal val mainActivityLambda184: @Composable () -> Unit = {}
internal val mainActivityLambda185: @Composable () -> Unit = {}
internal val mainActivityLambda186: @Composable () -> Unit = {}
internal val mainActivityLambda187: @Composable () -> Unit = {}
internal val mainActivityLambda188: @Composable () -> Unit = {}
/**
 * Dog name, Breed and Date of birth repeat earlier wording as their own vals, so the two sets can
 * diverge without affecting each other.
 */
internal val mainActivityLambda189: @Composable () -> Unit = {}
internal val mainActivityLambda190: @Composable RowScope.() -> Unit = { Text("Call") }
internal val mainActivityLambda191: @Composable () -> Unit = {}
internal val mainActivityLambda192: @Composable () -> Unit = {}
internal val mainActivityLambda193: @Composable () -> Unit = {}
internal val mainActivityLambda194: @Composable () -> Unit = {}
internal val mainActivityLambda195: @Composable RowScope.() -> Unit = { Text("Directions") }
/**
 * Each question label is followed by an "e.g." placeholder val, except "What have you tried?",
 * which has none.
 */
internal val mainActivityLambda196: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda197: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda198: @Composable ColumnScope.() -> Unit = { Text("Type a city or ZIP code, or search near your current location. Add a destination to search along your route.") }
internal val mainActivityLambda199: @Composable RowScope.() -> Unit = { Text("Back") }
internal val mainActivityLambda200: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda201: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda202: @Composable RowScope.() -> Unit = {}
/**
 * "Choose Photo" is the label only; no photo is picked or loaded by this block.
 */
internal val mainActivityLambda203: @Composable RowScope.() -> Unit = {}
/**
 * This ColumnScope note names "Save Log", which matches mainActivityLambda257 by wording only;
 * nothing links the two strings.
 */
internal val mainActivityLambda204: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda205: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda206: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda207: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda208: @Composable ColumnScope.() -> Unit = {}
internal val mainActivityLambda209: @Composable () -> Unit = {}
internal val mainActivityLambda210: @Composable () -> Unit = {}
internal val mainActivityLambda211: @Composable RowScope.() -> Unit = {}
/**
 * "Check In" label. Recording a check-in is not done in this block.
 */
internal val mainActivityLambda212: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda213: @Composable RowScope.() -> Unit = {}
/**
 * Unlike the bare "YYYY-MM-DD" hints, this label carries the format inside its own text.
 */
internal val mainActivityLambda214: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda215: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda216: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda217: @Composable RowScope.() -> Unit = {}
/**
 * Location name, City, State and Location type alternate with "e.g." placeholders. Each pair is
 * two separate receiverless vals.
 */
internal val mainActivityLambda218: @Composable () -> Unit = { Text("Candidate dog") }
internal val mainActivityLambda219: @Composable () -> Unit = { Text("Health notes") }
internal val mainActivityLambda220: @Composable () -> Unit = { Text("e.g. hips certified, vaccinations current") }
internal val mainActivityLambda221: @Composable () -> Unit = { Text("Safety flags") }
internal val mainActivityLambda222: @Composable () -> Unit = { Text("e.g. resource guarding, reactive to bikes") }
internal val mainActivityLambda223: @Composable RowScope.() -> Unit = { Text("Compare candidates") }
internal val mainActivityLambda224: @Composable RowScope.() -> Unit = { Text("New assessment") }
internal val mainActivityLambda225: @Composable RowScope.() -> Unit = { Text("Submit Assessment") }
/**
 * The example skills appear as one comma-separated string, shown exactly as written.
 */
internal val mainActivityLambda226: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda227: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda228: @Composable () -> Unit = { Text("Name") }
internal val mainActivityLambda229: @Composable () -> Unit = { Text("Breed") }
internal val mainActivityLambda230: @Composable () -> Unit = { Text("Chip Number") }
/**
 * Another run of empty receiverless blocks, through mainActivityLambda287. Each composes nothing.
 */
internal val mainActivityLambda231: @Composable () -> Unit = { Text("Weight") }
internal val mainActivityLambda232: @Composable () -> Unit = { Text("Date of birth") }
internal val mainActivityLambda233: @Composable () -> Unit = { Text("YYYY-MM-DD") }
internal val mainActivityLambda234: @Composable () -> Unit = { Text("Notes") }
internal val mainActivityLambda235: @Composable ColumnScope.() -> Unit = { Text("Recent views") }
internal val mainActivityLambda236: @Composable RowScope.() -> Unit = { Text("View Public Profile") }
internal val mainActivityLambda237: @Composable RowScope.() -> Unit = { Text("Add a Dog") }
/**
 * The on-device statement is text shown to the user; this block itself stores nothing.
 */
internal val mainActivityLambda238: @Composable RowScope.() -> Unit = { Text("Open Public Page") }
internal val mainActivityLambda239: @Composable RowScope.() -> Unit = { Text("Open QR Link") }
internal val mainActivityLambda240: @Composable RowScope.() -> Unit = { Text("Reload") }
internal val mainActivityLambda241: @Composable () -> Unit = { Text("Dog name") }
internal val mainActivityLambda242: @Composable () -> Unit = { Text("Breed") }
internal val mainActivityLambda243: @Composable () -> Unit = { Text("Date of birth") }
internal val mainActivityLambda244: @Composable RowScope.() -> Unit = { Text("Open Public Page") }
internal val mainActivityLambda245: @Composable RowScope.() -> Unit = { Text("Reload") }
internal val mainActivityLambda246: @Composable RowScope.() -> Unit = { Text("Accept") }
internal val mainActivityLambda247: @Composable RowScope.() -> Unit = { Text("Decline") }
internal val mainActivityLambda248: @Composable () -> Unit = { Text("What's the issue?") }
internal val mainActivityLambda249: @Composable () -> Unit = { Text("e.g. pulls on leash when other dogs pass") }
/**
 * Labels for the backup contact and home address fields start here and continue in
 * mainActivityLambda309, mainActivityLambda310, mainActivityLambda314 and mainActivityLambda321.
 */
internal val mainActivityLambda250: @Composable () -> Unit = { Text("Context") }
internal val mainActivityLambda251: @Composable () -> Unit = { Text("e.g. busy sidewalk, evening walks") }
internal val mainActivityLambda252: @Composable () -> Unit = { Text("What have you tried?") }
/**
 * Save Profile and Reload are RowScope button texts. Saving or reloading happens outside this
 * block.
 */
internal val mainActivityLambda253: @Composable () -> Unit = { Text("Safety flags") }
internal val mainActivityLambda254: @Composable () -> Unit = { Text("e.g. lunging, growling") }
internal val mainActivityLambda255: @Composable RowScope.() -> Unit = { Text("Choose Photo") }
/**
 * "Sign Out" is label text only; no session is touched here.
 */
internal val mainActivityLambda256: @Composable ColumnScope.() -> Unit = { Text("Editing a saved log: Save Log updates it.") }
internal val mainActivityLambda257: @Composable RowScope.() -> Unit = { Text("Save Log") }
internal val mainActivityLambda258: @Composable RowScope.() -> Unit = { Text("Cancel Edit") }
/**
 * Add Attachment, Remove and Send Feedback are RowScope texts. Attaching, removing or sending
 * happens outside these blocks.
 */
internal val mainActivityLambda259: @Composable RowScope.() -> Unit = { Text("Reload") }
internal val mainActivityLambda260: @Composable RowScope.() -> Unit = { Text("View Photo") }
internal val mainActivityLambda261: @Composable RowScope.() -> Unit = { Text("Edit") }
internal val mainActivityLambda262: @Composable RowScope.() -> Unit = { Text("Close") }
internal val mainActivityLambda263: @Composable RowScope.() -> Unit = { Text("Refresh Stats") }
internal val mainActivityLambda264: @Composable RowScope.() -> Unit = { Text("Check In") }
internal val mainActivityLambda265: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda266: @Composable () -> Unit = { Text("Date (YYYY-MM-DD)") }
internal val mainActivityLambda267: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda268: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda269: @Composable RowScope.() -> Unit = {}
/**
 * The parenthetical is part of the label string, so the whole phrase shows in a single Text.
 */
internal val mainActivityLambda270: @Composable () -> Unit = { Text("Location name") }
/**
 * A label for SMS alerts; this block sends no message and reads no setting.
 */
internal val mainActivityLambda271: @Composable () -> Unit = { Text("e.g. Riverside Park") }
internal val mainActivityLambda272: @Composable () -> Unit = { Text("City, State") }
/**
 * "SMS phone" is a plain label. The number format is neither shown nor checked here.
 */
internal val mainActivityLambda273: @Composable () -> Unit = { Text("Location type") }
internal val mainActivityLambda274: @Composable () -> Unit = { Text("e.g. park, store, transit") }
internal val mainActivityLambda275: @Composable RowScope.() -> Unit = {}
/**
 * A ColumnScope heading string, drawn once wherever column content places it.
 */
internal val mainActivityLambda276: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda277: @Composable () -> Unit = { Text("Skills practiced") }
internal val mainActivityLambda278: @Composable () -> Unit = { Text("e.g. heel, sit, down_stay") }
internal val mainActivityLambda279: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda280: @Composable () -> Unit = { Text("Handler notes") }
internal val mainActivityLambda281: @Composable () -> Unit = { Text("Notes") }
internal val mainActivityLambda282: @Composable () -> Unit = { Text("How did today's practice go?") }
/**
 * A feedback field label, followed by mainActivityLambda336 as its suggestion text.
 */
internal val mainActivityLambda283: @Composable () -> Unit = {}
internal val mainActivityLambda284: @Composable () -> Unit = {}
/**
 * The empty receiverless blocks from here through mainActivityLambda346 each compose nothing while
 * keeping the two-argument lowered shape.
 */
internal val mainActivityLambda285: @Composable () -> Unit = {}
internal val mainActivityLambda286: @Composable () -> Unit = {}
internal val mainActivityLambda287: @Composable () -> Unit = {}
internal val mainActivityLambda288: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda289: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda290: @Composable ColumnScope.() -> Unit = { Text("Pick a challenge and check in each day you practice. Your choice, check-ins and notes stay on this device.") }
internal val mainActivityLambda291: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda292: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda293: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda294: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda295: @Composable () -> Unit = {}
internal val mainActivityLambda296: @Composable () -> Unit = {}
internal val mainActivityLambda297: @Composable RowScope.() -> Unit = {}
/**
 * An empty RowScope run through mainActivityLambda353. These blocks are typed for row content and
 * add no child to the row.
 */
internal val mainActivityLambda298: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda299: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda300: @Composable () -> Unit = { Text("YYYY-MM-DD") }
internal val mainActivityLambda301: @Composable () -> Unit = { Text("Notes") }
internal val mainActivityLambda302: @Composable () -> Unit = { Text("Backup contact name") }
internal val mainActivityLambda303: @Composable () -> Unit = { Text("Backup contact phone") }
internal val mainActivityLambda304: @Composable () -> Unit = { Text("Street") }
/**
 * The last block in the table. Like the empty ones above it, it composes nothing and only fixes
 * the RowScope type.
 */
internal val mainActivityLambda305: @Composable RowScope.() -> Unit = { Text("Save Profile") }
internal val mainActivityLambda306: @Composable RowScope.() -> Unit = { Text("Reload") }
internal val mainActivityLambda307: @Composable ColumnScope.() -> Unit = { Text("Found-dog reports") }
internal val mainActivityLambda308: @Composable RowScope.() -> Unit = { Text("Sign Out") }
internal val mainActivityLambda309: @Composable () -> Unit = { Text("Apt / unit") }
internal val mainActivityLambda310: @Composable () -> Unit = { Text("City") }
internal val mainActivityLambda311: @Composable RowScope.() -> Unit = { Text("Add Attachment") }
internal val mainActivityLambda312: @Composable RowScope.() -> Unit = { Text("Remove") }
internal val mainActivityLambda313: @Composable RowScope.() -> Unit = { Text("Send Feedback") }
internal val mainActivityLambda314: @Composable () -> Unit = { Text("State") }
internal val mainActivityLambda315: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda316: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda317: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda318: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda319: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda320: @Composable ColumnScope.() -> Unit = { Text("Ownership transfers") }
internal val mainActivityLambda321: @Composable () -> Unit = { Text("ZIP") }
internal val mainActivityLambda322: @Composable () -> Unit = { Text("Public notes (shown on your dog's public page)") }
internal val mainActivityLambda323: @Composable () -> Unit = { Text("Text me alerts (SMS)") }
internal val mainActivityLambda324: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda325: @Composable () -> Unit = { Text("SMS phone") }
internal val mainActivityLambda326: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda327: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda328: @Composable ColumnScope.() -> Unit = { Text("Backup contact and home address") }
internal val mainActivityLambda329: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda330: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda331: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda332: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda333: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda334: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda335: @Composable () -> Unit = { Text("Your feedback") }
internal val mainActivityLambda336: @Composable () -> Unit = { Text("What works, what doesn't, what you'd like to see") }
internal val mainActivityLambda337: @Composable () -> Unit = {}
internal val mainActivityLambda338: @Composable () -> Unit = {}
internal val mainActivityLambda339: @Composable () -> Unit = {}
internal val mainActivityLambda340: @Composable () -> Unit = {}
internal val mainActivityLambda341: @Composable () -> Unit = {}
internal val mainActivityLambda342: @Composable () -> Unit = {}
internal val mainActivityLambda343: @Composable () -> Unit = {}
internal val mainActivityLambda344: @Composable () -> Unit = {}
internal val mainActivityLambda345: @Composable () -> Unit = {}
internal val mainActivityLambda346: @Composable () -> Unit = {}
internal val mainActivityLambda347: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda348: @Composable () -> Unit = {}
internal val mainActivityLambda349: @Composable () -> Unit = {}
internal val mainActivityLambda350: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda351: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda352: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda353: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda354: @Composable () -> Unit = {}
internal val mainActivityLambda355: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda356: @Composable RowScope.() -> Unit = {}
internal val mainActivityLambda357: @Composable RowScope.() -> Unit = {}
