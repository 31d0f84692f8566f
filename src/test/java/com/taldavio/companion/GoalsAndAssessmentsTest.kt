/*
 * Drives the goal, intake, behavior-risk, regression, alert, candidate, breed-quiz and
 * certification screens end to end under Robolectric, signing in first in every test and then
 * clicking through the real UI. After the UI steps, most tests read the same records back through
 * rule.activity.api with the signed-in token. Each check therefore covers both what the screen
 * shows and what the local server stored. Several tests also set activity state directly on the UI
 * thread, such as the dog list, the active dog or the loaded risk result, to reach empty states
 * without changing server data.
 */
package com.taldavio.companion

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class GoalsAndAssessmentsTest : ServerTestBase() {
    /**
     * Read again on every use rather than once, so it sees the token set by signInAndWait; used
     * before sign-in, the !! throws.
     */
    private val token get() = rule.activity.currentToken!!
    /**
     * Every screen reached through this helper sits under the "Goals & Behavior" menu; screens in
     * other menus are opened with openFromMenu directly.
     */
    private fun open(entry: String) = openFromMenu("Goals & Behavior", entry)

    @Test
    fun goalBuilderBuildsADraftSubmitsAndArchivesTheGoal() {
        signInAndWait()
        open("Goal Builder")
        // The builder opens with Reactivity as its category; the popup switches it to Public
        // access, which changes the preview heading and the goal text checked below.
        waitFor("🐕 Reactivity")
        click("Goal category")
        pickFromPopup("🏬 Public access")
        waitFor("🏬 Public access")
        type("Problem", "Sniffs the bread aisle")
        // Ticking Safety risk is what adds the warning line to the preview and makes the stored
        // goal carry safetyRisk = true.
        click("Safety risk")
        click("Build Draft")
        waitFor("🏬 Draft Preview")
        waitFor("Stays in heel and ignores people and food in public.")
        waitFor("⚠️ Safety risk flagged")
        click("Save draft")
        waitFor("Draft saved to session. Journal coming soon.")
        // Saving only records the draft in the session: the newest activityFeed entry carries the
        // message in its third component and no goal reaches the server, which is why the goals
        // list below is still empty.
        assertEquals("Saved draft goal: Sniffs the bread aisle", rule.activity.activityFeed.first().third)
        click("Start this path")
        waitFor("No active goals yet. Submit a draft to start one.")
        click("Submit goal")
        waitFor("Goal created.")
        waitFor("Public access · Rex · active")
        // single() fails unless exactly one goal exists, so this also proves that saving the draft
        // created none; the category is stored as the key "public_access", not the shown label.
        val goal = rule.activity.api.listGoals(token, null).single()
        assertEquals("public_access" to "Sniffs the bread aisle", goal.category to goal.problem)
        assertTrue(goal.safetyRisk)

        click("Archive")
        waitFor("No active goals yet. Submit a draft to start one.")
        // Archiving removes the goal from the default listing, and asking for the "archived"
        // status returns the same id.
        assertEquals(goal.id, rule.activity.api.listGoals(token, null, "archived").single().id)

        // Opening the preview again and choosing Keep editing must close it without submitting
        // anything.
        click("Build Draft")
        click("Keep editing")
        waitGone("🏬 Draft Preview")
        // Clearing currentDogs on the UI thread makes the builder show its no-dogs message in
        // place of the form.
        rule.runOnUiThread { rule.activity.currentDogs = emptyList() }
        waitFor("No dogs on this account. Add a dog profile first.")
    }

    @Test
    fun goalIntakeIsCheckedSubmittedFilteredAndArchived() {
        signInAndWait()
        open("Goal Intake")
        // The filter starts on open intakes, and this account has none yet.
        waitFor("No goal intakes for this filter.")
        click("Rex")
        pickFromPopup("Maple")
        click("Category")
        pickFromPopup("Settle and calm")
        type("Problem / context", "Whines in waiting rooms")
        // 7 lies outside the 0 to 5 range, so submit must refuse it with the range message and
        // create nothing.
        type("Distraction budget (0-5)", "7")
        click("Submit Goal Intake")
        waitFor("Distraction budget must be a number from 0 to 5.")
        // The field is found by its current text, so this clears the budget input that holds "7".
        rule.onNodeWithText("7").performTextClearance()
        type("Distraction budget (0-5)", "3")
        click("Submit Goal Intake")
        waitFor("Goal intake submitted.")
        waitFor("Settle and calm · Maple · open")
        val intake = rule.activity.api.getGoalIntake(token, "open").intakes.single()
        // The server keeps the key "settle" for the "Settle and calm" label, and it stores the
        // budget as the string "3".
        assertEquals(listOf("settle", "Whines in waiting rooms", "3"), listOf(intake.category, intake.problem, intake.budget))

        click("Archive")
        waitFor("No goal intakes for this filter.")
        // Archiving hid the intake from the open filter; switching to Archived shows it again and
        // stores "archived" in goalIntakeFilter, which Reload keeps.
        click("Archived")
        waitFor("Settle and calm · Maple · archived")
        assertEquals("archived", rule.activity.goalIntakeFilter)
        click("Reload")
        waitFor("Settle and calm · Maple · archived")
        click("Back")
        rule.waitUntil(10_000) { rule.activity.currentSection == NavSection.OVERVIEW }

        open("Goal Intake")
        // With no dogs, the screen shows the message and drops the submit button altogether, which
        // the count of zero confirms.
        rule.runOnUiThread { rule.activity.currentDogs = emptyList() }
        waitFor("No dogs on this account. Add a dog profile first.")
        rule.onAllNodesWithText("Submit Goal Intake").assertCountEquals(0)
    }

    @Test
    fun behaviorRiskIsScoredFromLogsAndRegressionsPerDog() {
        signInAndWait()
        open("Behavior Risk")
        waitFor("Current Risk")
        // For the default dog, the seeded data gives one open regression and a Low rating.
        waitFor("Open regressions: 1")
        waitFor("• 1 open regression(s): loose-leash walking.")
        rule.onNodeWithText("Low").assertExists()
        click("Maple")
        // Maple has no logged sessions; the assessment lists this as a factor and rates Maple
        // Moderate with a score of 40.
        waitFor("• No training sessions logged in the last 30 days.")
        waitFor("Moderate")
        assertEquals("40", rule.activity.behaviorRiskResult!!.score.toString())
        click("Recalculate")
        // Waiting for isLoading to clear keeps the next click from landing on a screen that is
        // still fetching.
        rule.waitUntil(10_000) { !rule.activity.isLoading }
        click("General")
        // General assesses no particular dog, so the result's dogId becomes null; the result then
        // reports focus averaged over the account's sessions.
        rule.waitUntil(10_000) { rule.activity.behaviorRiskResult?.dogId == null }
        waitFor("• Average focus 3.5/5 over 2 session(s) in the last 30 days.")
        click("Refresh")
        rule.waitUntil(10_000) { !rule.activity.isLoading }

        // Clearing the result shows the empty state; Reload then fetches an assessment for
        // currentActiveDogId, whatever General had selected before.
        rule.runOnUiThread { rule.activity.behaviorRiskResult = null }
        waitFor("No assessment loaded.")
        click("Reload")
        waitFor("Current Risk")
        assertEquals(rule.activity.currentActiveDogId, rule.activity.behaviorRiskResult!!.dogId)
        click("Back")
        rule.waitUntil(10_000) { rule.activity.currentSection == NavSection.OVERVIEW }
    }

    @Test
    fun regressionsLeadToHabitRepairAndFollowTheActiveDog() {
        signInAndWait()
        open("Regressions")
        waitFor("Rex · loose leash · open")
        waitFor("Pulling returned around shopping carts.")
        rule.onNodeWithText("Rex · sit · resolved").assertExists()
        // The repair button switches the section to HABIT_REPAIR and opens the plan for the
        // regressed skill.
        click("Habit repair plan")
        waitFor("Loose-leash walking")
        waitFor("1. Practice for 5 minutes in a quiet place before busy ones.")
        assertEquals(NavSection.HABIT_REPAIR, rule.activity.currentSection)

        // Setting currentActiveDogId directly makes both screens follow Maple, who has no
        // regression events, so the repair screen falls back to general upkeep advice.
        rule.runOnUiThread { rule.activity.currentActiveDogId = rule.activity.currentDogs.first { it.name == "Maple" }.id }
        open("Regressions")
        waitFor("No regression events logged.")
        open("Habit Repair")
        waitFor("Keep skills sharp")
    }

    @Test
    fun smartAlertsOpenTheirLinks() {
        signInAndWait()
        open("Smart Alerts")
        waitFor("Regression in loose-leash walking")
        rule.onNodeWithText("WARNING").assertExists()
        click("Repair plan →")
        // The link leaves the app; the test reads the next started activity from the Robolectric
        // shadow and compares its data URI.
        assertEquals(Uri.parse("https://taldavio.example/guides/loose_leash"), shadowOf(rule.activity).nextStartedActivity.data)
    }

    @Test
    fun candidateAssessmentIsSavedAndRankedInTheComparison() {
        signInAndWait()
        openFromMenu("Dogs", "Candidate Assessment")
        waitFor("New Assessment")
        // An assessment for Maple is already listed before anything is entered.
        waitFor("Maple · ", substring = true)
        click("Submit Assessment")
        // Submitting without a candidate dog is refused.
        waitFor("Pick a candidate dog first.")
        click("Select dog")
        pickFromPopup("Rex")
        waitFor("Rex")
        // The first node with a SetProgress action is the temperament slider; setting it to 5
        // leaves the other four scores at their starting 3, as the stored map shows.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        type("Health notes", "Hips certified")
        type("Safety flags", "Reactive to bikes")
        click("Submit Assessment")
        waitFor("Assessment saved.")
        waitFor("⚠️ Reactive to bikes")
        val saved = rule.activity.api.getCandidates(token).assessments.first { it.dogName == "Rex" }
        assertEquals(mapOf("temperament" to 5, "focus" to 3, "confidence" to 3, "recovery" to 3, "handling" to 3), saved.scores)
        assertEquals("Hips certified", saved.healthNotes)

        click("Compare candidates")
        // Ranking is by average score: Rex gets (5 + 3 + 3 + 3 + 3) / 5 = 3.4, below Maple's 3.8,
        // so Rex comes second.
        waitFor("1. Maple")
        waitFor("2. Rex")
        waitFor("3.8 / 5")
        waitFor("3.4 / 5")
        click("New assessment")
        // New assessment returns to the CANDIDATE_ASSESSMENT section.
        rule.waitUntil(10_000) { rule.activity.currentSection == NavSection.CANDIDATE_ASSESSMENT }
    }

    @Test
    fun breedQuizNeedsEveryAnswerThenRanksAndExpandsMatches() {
        signInAndWait()
        openFromMenu("Dogs", "Breed Quiz")
        waitFor("Find Matches")
        click("Find Matches")
        // All four questions must be answered before any matching runs.
        waitFor("Answer all four questions.")
        click("Small")
        // Index 1 picks the second "Medium" on screen, because more than one question offers that
        // label.
        click("Medium", 1)
        click("Alert")
        click("First dog")
        click("Find Matches")
        waitFor("Your matches")
        waitFor("Miniature Poodle")
        rule.onNodeWithText("100%").assertExists()
        click("Show details")
        waitFor("Temperament: Bright, people-oriented")
        rule.onNodeWithContentDescription("Miniature Poodle photo").assertExists()
        // The same answers go through the api as the keys "small", "medium", "alert" and "first"
        // to get the photo URL that the detail view loads.
        val photo = rule.activity.api.breedQuiz(rule.activity.currentToken!!, "small", "medium", "alert", "first").first { it.breed == "Miniature Poodle" }.photoUrl!!
        // The photo is fetched from the server and must come back as PNG bytes that BitmapFactory
        // can decode into a bitmap.
        val c = URL(photo).openConnection() as HttpURLConnection
        assertEquals("image/png", c.contentType)
        assertNotNull(c.inputStream.use { BitmapFactory.decodeStream(it) })
        click("Hide details")
        // Hide details collapses the temperament text again.
        waitGone("Temperament: Bright, people-oriented")
    }

    @Test
    fun certificationChecklistAndAssessments() {
        signInAndWait()
        open("Certification")
        // One of the eight checklist items starts as Proficient, and the dash marks that no
        // assessment snapshot exists yet.
        waitFor("Proficient 1/8")
        waitFor("Latest assessment snapshot")
        rule.onNodeWithText("—").assertExists()
        click("Public Access")
        waitFor("Ignores food on the floor")
        // Index 1 chooses the second Proficient control on screen, which here belongs to the food
        // item, as the server value read back confirms; the counter moves from 1/8 to 2/8, and In
        // progress restores 1/8.
        click("Proficient", 1)
        waitFor("Proficient 2/8")
        assertEquals("proficient", rule.activity.api.getCertification(token).items.first { it.label == "Ignores food on the floor" }.value)
        click("In progress", 1)
        waitFor("Proficient 1/8")

        click("+ Add Assessment")
        // A score that is not a number is refused with the 0-100 message.
        type("Public score", "abc")
        click("Submit new assessment")
        waitFor("Scores must be numbers 0-100.")
        rule.onNodeWithText("abc").performTextClearance()
        type("Public score", "85")
        type("Notes (optional)", "Mall visit went well")
        click("Submit new assessment")
        waitFor("Assessment saved.")
        waitFor("Mall visit went well")
        val latest = rule.activity.api.getCertification(token).latestAssessment!!
        assertEquals(85, latest.publicAccessScore)
        // Only the public score was filled in, so the task reliability score is stored as null
        // rather than zero.
        assertNull(latest.taskReliabilityScore)
        // The add button is back after saving, which shows the form has closed.
        rule.onNodeWithText("+ Add Assessment").assertExists()
    }
}
