/*
 * Wraps the companion backend's REST API: each public method builds a path, an optional query
 * string and a JSON or multipart body, hands it through call or multipart to send, and maps the
 * returned JSONObject into the app's data classes with the private parsers. send is the only place
 * that opens a connection, adds the bearer token, reads the body and throws ApiException for any
 * status outside 200..299. Parsing is lenient: the file-level readers never throw on absent keys,
 * so a missing field becomes a default value, and list entries that are not objects are dropped.
 * The class holds no state besides baseUrl, and every request opens and closes its own connection.
 */
package com.taldavio.companion

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A non-2xx answer; message is the server's "error" text, or "HTTP <code>" when it sent none. */
class ApiException(val status: Int, message: String) : Exception(message)

/**
 * The app's HTTP client. Every method blocks, so callers run it on Dispatchers.IO or an Executor.
 * JSON keys are snake_case and ids are Int.
 * I/O failures surface as IOException.
 */
class TaldaVioApi(private val baseUrl: String) {

    // ---- Auth, session, settings ----

    fun login(username: String, password: String): Pair<String, TaldaVioMe> {
        // No token is passed because none exists yet; if the success body lacks "token", str
        // yields "" rather than throwing.
        val o = call("POST", "/api/auth/login", null, json("username" to username, "password" to password))
        return o.str("token") to me(o.obj("me"))
    }

    /**
     * The response body is discarded; only a non-2xx status (ApiException) or an I/O error reaches
     * the caller.
     */
    fun logout(token: String) { call("POST", "/api/auth/logout", token) }

    fun getDashboard(token: String, dogId: Int?): TaldaVioDashboard {
        // query drops null parameters, so dogId null requests plain "/api/dashboard" while 7
        // requests "/api/dashboard?dog_id=7".
        val o = call("GET", "/api/dashboard" + query("dog_id" to dogId), token)
        // active_dog_id is read with intOrNull so an absent or null id stays null instead of
        // turning into 0.
        return TaldaVioDashboard(me(o.obj("me")), o.list("dogs", ::dog), o.intOrNull("active_dog_id"), o.list("recent_logs", ::logItem))
    }

    fun changePassword(token: String, current: String, new: String): String =
        call("POST", "/api/me/password", token, json("current_password" to current, "new_password" to new)).str("message")

    /**
     * With token null, send adds no Authorization header, so this can be called without a session.
     */
    fun latestVersion(token: String? = null): TaldaVioAppVersion {
        val o = call("GET", "/api/app/version", token)
        return TaldaVioAppVersion(o.int("version_code"), o.str("version_name"), o.str("notes"))
    }

    /**
     * A response without "status" yields 0, because int defaults to 0.
     */
    fun demoStatus(token: String): Int = call("GET", "/api/demo/status", token).int("status")

    fun demoReset(token: String): String = call("POST", "/api/demo/reset", token).str("message")

    // ---- Dogs, profile, public page, QR, access ----

    fun createDog(token: String, name: String, breed: String, dob: String, notes: String): Pair<Int, List<TaldaVioDogItem>> {
        // One response carries both the new dog's id and the refreshed dog list, so no second
        // request is needed.
        val o = call("POST", "/api/dogs", token, json("name" to name, "breed" to breed, "date_of_birth" to dob, "notes" to notes))
        return o.int("id") to o.list("dogs", ::dog)
    }

    /**
     * Returns the active id echoed by the server, or null when the response omits it.
     */
    fun setActiveDog(token: String, dogId: Int): Int? =
        call("PUT", "/api/dogs/active", token, json("dog_id" to dogId)).intOrNull("active_dog_id")

    fun getDogProfile(token: String): GpDogProfile {
        val o = call("GET", "/api/dogs/active/profile", token)
        // isNull is checked first so an absent or null weight stays null rather than becoming 0; a
        // present value is read as Double and narrowed to Float.
        val weight = if (o.isNull("weight")) null else o.optDouble("weight").toFloat()
        return GpDogProfile(o.int("id"), o.str("name"), o.str("breed"), o.str("chip_number"), weight, o.str("date_of_birth"), o.str("notes"), o.bool("flag"))
    }

    fun updateDogProfile(
        token: String, name: String, breed: String, chipNumber: String, weight: Float?, dob: String, flag: Boolean, notes: String
    ): String = call(
        "PUT", "/api/dogs/active/profile", token,
        json("name" to name, "breed" to breed, "chip_number" to chipNumber, "weight" to weight, "date_of_birth" to dob, "flag" to flag, "notes" to notes)
    ).str("message")

    fun getPublicProfile(token: String): GpPublicDogProfile {
        val o = call("GET", "/api/dogs/active/public-profile", token)
        // Only public_url, qr_url and profile_photo_url go through url(), which turns a
        // server-relative path into an absolute one; the rest are plain text.
        return GpPublicDogProfile(
            o.int("dog_id"), o.url("public_url"), o.url("qr_url"), o.str("name"), o.str("breed"), o.str("access_role"),
            o.str("support_badge"), o.str("handler_name"), o.str("handler_phone"), o.str("handler_email"),
            o.str("backup_contact_name"), o.str("backup_contact_phone"), o.str("public_notes"),
            o.str("found_dog_instructions"), o.str("critical_allergies"), o.str("service_tasks"), o.url("profile_photo_url")
        )
    }

    fun getQrTracking(token: String): GpQrResult {
        val o = call("GET", "/api/dogs/active/qr-tracking", token)
        // recent_views and found_dog_reports are parsed by inline lambdas; list skips any entry
        // that is not a JSON object.
        return GpQrResult(
            o.int("dog_id"), o.str("dog_name"), o.url("public_url"), o.int("total_views"), o.str("last_viewed"),
            o.list("recent_views") { GpQrScanEvent(it.str("viewed_at"), it.str("device"), it.str("referrer")) },
            o.list("found_dog_reports") {
                GpFoundDogReport(it.int("id"), it.str("reported_at"), it.str("finder_name"), it.str("finder_phone"), it.str("message"), it.str("location_text"))
            }
        )
    }

    /**
     * Reading access and answering a transfer share the dogAccess parser, so both hand back the
     * full refreshed access state.
     */
    fun getDogAccess(token: String): GpDogAccessResult = dogAccess(call("GET", "/api/dogs/active/access", token))

    fun respondTransfer(token: String, transferId: Int, accept: Boolean): GpDogAccessResult =
        dogAccess(call("POST", "/api/dog-access/transfers/$transferId/respond", token, json("accept" to accept)))

    /**
     * Answering an invite returns the notifications payload, the same shape getNotifications
     * parses, including pending_invites.
     */
    fun respondInvite(token: String, inviteId: Int, accept: Boolean): TaldaVioNotificationsResult =
        notifications(call("POST", "/api/dog-access/invites/$inviteId/respond", token, json("accept" to accept)))

    // ---- Training logs ----

    fun listLogs(token: String, dogId: Int): List<TaldaVioLogItem> = call("GET", "/api/dogs/$dogId/logs", token).list("logs", ::logItem)

    /** Saves a new log for log.dogId (log.id is ignored) and returns it with its id. */
    fun createLog(token: String, log: TaldaVioLogItem): TaldaVioLogItem =
        logItem(call("POST", "/api/dogs/${log.dogId}/logs", token, logJson(log)).obj("log"))

    /**
     * The path takes log.id while logJson leaves out id and photo_url, so a photo only changes
     * through uploadLogPhoto.
     */
    fun updateLog(token: String, log: TaldaVioLogItem): TaldaVioLogItem =
        logItem(call("PUT", "/api/logs/${log.id}", token, logJson(log)).obj("log"))

    /** Returns the new photo_url. */
    fun uploadLogPhoto(token: String, logId: Int, bytes: ByteArray, fileName: String, mimeType: String): String =
        multipart("/api/logs/$logId/photo", token, emptyList(), listOf(FilePart("file", fileName, mimeType, bytes))).url("photo_url")

    // ---- Training program, stats, goals, intake ----

    fun getTrainingProgram(token: String): GpTrainingProgramResult = program(call("GET", "/api/dogs/active/training-program", token))

    /**
     * Changing one item's status returns the whole program, re-parsed by program().
     */
    fun updateTrainingProgramItem(token: String, itemId: Int, status: String): GpTrainingProgramResult =
        program(call("PUT", "/api/training-program/items/$itemId", token, json("status" to status)))

    fun getStats(token: String): GpStatsResult {
        val o = call("GET", "/api/dogs/active/stats", token)
        // avg_focus falls back to 0.0 when absent or not a number.
        return GpStatsResult(o.int("total_sessions"), o.optDouble("avg_focus", 0.0), o.list("skills") { GpSkillStat(it.str("skill"), it.int("count")) })
    }

    /**
     * dogId null is left out of the query but status is always sent, e.g. (null, "active") gives
     * "/api/goals?status=active".
     */
    fun listGoals(token: String, dogId: Int?, status: String = "active"): List<GpTrainingGoalItem> =
        call("GET", "/api/goals" + query("dog_id" to dogId, "status" to status), token).list("goals", ::goal)

    /** goal.dogId 0 means the active dog; goal.budget is sent as time_budget_min (null when not a number). */
    fun createGoal(token: String, goal: GpTrainingGoalItem): String = call(
        "POST", "/api/goals", token,
        json(
            "dog_id" to goal.dogId.takeIf { it > 0 }, "category" to goal.category, "problem" to goal.problem, "desired" to goal.desired,
            "context" to goal.context, "trigger" to goal.trigger, "time_budget_min" to goal.budget.trim().toIntOrNull(),
            "reinforcer" to goal.reinforcer, "safety_risk" to goal.safetyRisk, "success_criteria" to goal.successCriteria,
            "maintenance" to goal.maintenance
        )
    ).str("message")

    /**
     * Archiving returns the refreshed goal list, parsed by goal().
     */
    fun archiveGoal(token: String, goalId: Int): List<GpTrainingGoalItem> =
        call("POST", "/api/goals/$goalId/archive", token).list("goals", ::goal)

    fun getGoalIntake(token: String, filter: String): GpGoalIntakeResult {
        // filter is never null, so even "" is sent, giving "/api/goal-intake?filter=".
        val o = call("GET", "/api/goal-intake" + query("filter" to filter), token)
        // Intakes share goal(), which falls back to distraction_budget and maintenance_cue, so one
        // item type holds both goals and intakes.
        return GpGoalIntakeResult(o.str("filter"), o.list("intakes", ::goal), o.map("category_labels") { m, k -> m.str(k) })
    }

    /** intake.dogId 0 means the active dog; budget goes out as distraction_budget, maintenance as maintenance_cue. */
    fun submitGoalIntake(token: String, intake: GpTrainingGoalItem): String = call(
        "POST", "/api/goal-intake", token,
        json(
            "dog_id" to intake.dogId.takeIf { it > 0 }, "category" to intake.category, "problem" to intake.problem, "desired" to intake.desired,
            "context" to intake.context, "trigger" to intake.trigger, "distraction_budget" to intake.budget,
            "reinforcer" to intake.reinforcer, "safety_risk" to intake.safetyRisk, "success_criteria" to intake.successCriteria,
            "maintenance_cue" to intake.maintenance
        )
    ).str("message")

    // ---- Assistant, risk, regressions, habit repair, alerts ----

    fun listAssistantTopics(token: String): List<GpAssistantTopic> = call("GET", "/api/assistant/topics", token).list("topics") {
        // Each topic maps four string fields; any missing one becomes "".
        GpAssistantTopic(it.str("key"), it.str("label"), it.str("icon"), it.str("summary"))
    }

    fun runTrainingAssistant(token: String, topic: String, issue: String, context: String, whatTried: String, safetyFlags: String): GpTrainingPlan {
        val o = call(
            "POST", "/api/assistant/plan", token,
            json("topic" to topic, "issue" to issue, "context" to context, "what_tried" to whatTried, "safety_flags" to safetyFlags)
        )
        // strs keeps the order of steps and safety_notes and drops null entries.
        return GpTrainingPlan(o.str("title"), o.str("summary"), o.strs("steps"), o.strs("safety_notes"))
    }

    fun getBehaviorRisk(token: String, dogId: Int?): GpBehaviorRiskResult {
        val o = call("GET", "/api/behavior-risk" + query("dog_id" to dogId), token)
        // dog_id stays nullable while score and open_regressions default to 0 when missing.
        return GpBehaviorRiskResult(o.intOrNull("dog_id"), o.int("score"), o.str("band"), o.int("open_regressions"), o.strs("reasons"))
    }

    fun listRegressions(token: String, dogId: Int?): List<GpRegressionEvent> =
        call("GET", "/api/regressions" + query("dog_id" to dogId), token).list("events") {
            // created_at is kept as the server's text; nothing here parses it as a date.
            GpRegressionEvent(it.int("id"), it.int("dog_id"), it.str("skill"), it.str("detail"), it.str("status"), it.str("created_at"))
        }

    fun getHabitRepair(token: String, dogId: Int?): List<GpHabitRepairItem> =
        call("GET", "/api/habit-repair" + query("dog_id" to dogId), token).list("items") {
            // Each item carries its own steps list, read with strs.
            GpHabitRepairItem(it.str("key"), it.str("label"), it.str("summary"), it.strs("steps"))
        }

    fun listAlerts(token: String, dogId: Int?): List<GpAlert> = call("GET", "/api/alerts" + query("dog_id" to dogId), token).list("alerts") {
        // action_url is made absolute; an absent one stays "" because absolute leaves strings
        // without a leading "/" unchanged.
        GpAlert(it.str("level"), it.str("title"), it.str("detail"), it.url("action_url"), it.str("action_label"))
    }

    // ---- Candidates, breed quiz ----

    fun getCandidates(token: String): GpCandidatesResult {
        // Labels and assessment scores are read as maps in the order the server's keys iterate.
        val o = call("GET", "/api/candidates", token)
        return GpCandidatesResult(
            o.list("dogs") { GpCandidateDogItem(it.int("id"), it.str("name")) },
            o.map("score_labels") { m, k -> m.str(k) },
            o.list("assessments") {
                // Each score is read with int, so a non-numeric value becomes 0.
                GpCandidateAssessment(
                    it.int("id"), it.int("dog_id"), it.str("dog_name"), it.map("scores") { m, k -> m.int(k) },
                    it.str("health_notes"), it.str("safety_flags"), it.str("created_at")
                )
            }
        )
    }

    /**
     * JSONObject(scores) nests the map, so "scores" goes out as an object such as {"focus":3}, not
     * as text.
     */
    fun submitCandidateAssessment(token: String, dogId: Int, scores: Map<String, Int>, healthNotes: String, safetyFlags: String): String = call(
        "POST", "/api/candidates/$dogId/assessments", token,
        json("scores" to JSONObject(scores), "health_notes" to healthNotes, "safety_flags" to safetyFlags)
    ).str("message")

    fun breedQuiz(token: String, size: String, energy: String, purpose: String, experience: String): List<GpBreedMatch> =
        call("POST", "/api/breed-quiz", token, json("size" to size, "energy" to energy, "purpose" to purpose, "experience" to experience))
            .list("matches") {
                // photo_url uses strOrNull, so an absent or null photo stays null instead of "".
                GpBreedMatch(it.str("breed"), it.strOrNull("photo_url"), it.str("temperament"), it.str("traits"), it.str("notes"), it.int("score"))
            }

    // ---- Certification ----

    fun getCertification(token: String): GpCertificationResult = certification(call("GET", "/api/dogs/active/certification", token))

    /**
     * Changing one item returns the whole certification state, re-parsed by certification().
     */
    fun updateCertItem(token: String, itemId: Int, value: String, notes: String): GpCertificationResult =
        certification(call("PUT", "/api/certification/items/$itemId", token, json("value" to value, "notes" to notes)))

    /** Scores go out as typed text; the server turns blank into null and rejects non-numbers. */
    fun submitCertAssessment(
        token: String, date: String, publicAccess: String, taskReliability: String, obedience: String, environmental: String, notes: String
    ): String = call(
        "POST", "/api/dogs/active/certification/assessments", token,
        json(
            "assessment_date" to date, "public_access_score" to publicAccess, "task_reliability_score" to taskReliability,
            "obedience_score" to obedience, "environmental_score" to environmental, "notes" to notes
        )
    ).str("message")

    // ---- Health ----

    fun getHealthSummary(token: String): GpHealthSummary {
        val o = call("GET", "/api/dogs/active/health-summary", token)
        // The summary reuses the appointment and medication parsers, so its items match the full
        // lists field for field.
        return GpHealthSummary(o.str("dog_name"), o.list("upcoming_appointments", ::appointment), o.list("active_medications", ::medication), o.int("document_count"))
    }

    /**
     * The appointments payload also carries the vet list and dog name, parsed together by
     * appointments().
     */
    fun getAppointments(token: String): GpAppointmentsResult = appointments(call("GET", "/api/dogs/active/appointments", token))

    /**
     * Adding a vet returns the appointments payload, so the new vet shows up in its vets list
     * without another request.
     */
    fun addVet(token: String, clinicName: String, vetName: String, phone: String, address: String, notes: String, isPrimary: Boolean): GpAppointmentsResult =
        appointments(call(
            "POST", "/api/vets", token,
            json("clinic_name" to clinicName, "vet_name" to vetName, "phone" to phone, "address" to address, "notes" to notes, "is_primary" to isPrimary)
        ))

    /** appointmentAt / reminderAt are the typed unix-seconds text ("" = no reminder). */
    fun createAppointment(
        token: String, title: String, vetId: Int?, appointmentAt: String, reminderAt: String, locationText: String, notes: String
    ): GpAppointmentsResult = appointments(call(
        "POST", "/api/dogs/active/appointments", token,
        json("title" to title, "vet_id" to vetId, "appointment_at" to appointmentAt, "reminder_at" to reminderAt, "location_text" to locationText, "notes" to notes)
    ))

    /**
     * Only the status is sent; the reply is the full appointments payload.
     */
    fun updateAppointmentStatus(token: String, appointmentId: Int, status: String): GpAppointmentsResult =
        appointments(call("PUT", "/api/appointments/$appointmentId", token, json("status" to status)))

    fun listHealthDocs(token: String): GpHealthDocsResult {
        val o = call("GET", "/api/dogs/active/health-docs", token)
        // Returns the documents with absolute file_url values and the allowed doc_types as (key,
        // label) pairs, in server order.
        return GpHealthDocsResult(
            o.list("docs") {
                GpHealthDocItem(
                    it.int("id"), it.str("doc_type"), it.str("title"), it.str("provider"), it.str("notes"),
                    it.str("file_name"), it.str("mime_type"), it.url("file_url"), it.str("uploaded_at")
                )
            },
            o.list("doc_types") { it.str("key") to it.str("label") }
        )
    }

    /**
     * Text fields are written before the single "file" part; all four go out even when blank.
     */
    fun uploadHealthDoc(
        token: String, bytes: ByteArray, fileName: String, mimeType: String, docType: String, title: String, provider: String, notes: String
    ): String = multipart(
        "/api/dogs/active/health-docs", token,
        listOf("doc_type" to docType, "title" to title, "provider" to provider, "notes" to notes),
        listOf(FilePart("file", fileName, mimeType, bytes))
    ).str("message")

    /**
     * Uses the same medication parser as the health summary.
     */
    fun listMedications(token: String): List<GpMedication> = call("GET", "/api/dogs/active/medications", token).list("medications", ::medication)

    fun findVets(token: String, lat: Double, lng: Double, radiusMiles: Int, destination: String, afterHours: Boolean): GpVetFinderResponse {
        // Every value is turned into text and URL-encoded, so a destination with spaces is sent
        // with "+" and afterHours false as "after_hours=false".
        val q = query("lat" to lat, "lng" to lng, "radius_miles" to radiusMiles, "destination" to destination, "after_hours" to afterHours)
        // Missing coordinates or distance read as 0.0, and missing open_now or after_hours as
        // false.
        return GpVetFinderResponse(call("GET", "/api/vet-finder$q", token).list("vets") {
            GpVetFinderResult(
                it.str("name"), it.str("phone"), it.str("address"), it.optDouble("lat", 0.0), it.optDouble("lng", 0.0),
                it.optDouble("distance_miles", 0.0), it.bool("open_now"), it.bool("after_hours")
            )
        })
    }

    // ---- Notifications ----

    fun getNotifications(token: String): TaldaVioNotificationsResult = notifications(call("GET", "/api/notifications", token))

    /**
     * All four switches are always sent; the reply is the whole notifications payload.
     */
    fun saveNotificationPreferences(token: String, access: Boolean, care: Boolean, admin: Boolean, general: Boolean): TaldaVioNotificationsResult =
        notifications(call("PUT", "/api/notifications/preferences", token, json("access" to access, "care" to care, "admin" to admin, "general" to general)))

    fun markAllNotificationsRead(token: String): TaldaVioNotificationsResult = notifications(call("POST", "/api/notifications/read-all", token))

    /**
     * JSONArray(ids) sends the ids as a JSON array, e.g. {"ids":[4,9]}.
     */
    fun markNotificationsRead(token: String, ids: List<Int>): TaldaVioNotificationsResult =
        notifications(call("POST", "/api/notifications/read", token, json("ids" to JSONArray(ids))))

    /**
     * Same body shape as markNotificationsRead; the reply is the refreshed notifications state.
     */
    fun deleteNotifications(token: String, ids: List<Int>): TaldaVioNotificationsResult =
        notifications(call("POST", "/api/notifications/delete", token, json("ids" to JSONArray(ids))))

    // ---- Handler profile ----

    fun getProfile(token: String): GpHandlerProfile = profile(call("GET", "/api/profile", token))

    /** Sends every field except username; returns the server's message. */
    fun saveProfile(token: String, p: GpHandlerProfile): String = call(
        "PUT", "/api/profile", token,
        json(
            "display_name" to p.displayName, "public_email" to p.publicEmail, "phone" to p.phone, "facebook_url" to p.facebookUrl,
            "backup_contact_name" to p.backupContactName, "backup_contact_phone" to p.backupContactPhone,
            "home_street" to p.homeStreet, "home_apt" to p.homeApt, "home_city" to p.homeCity, "home_state" to p.homeState,
            "home_zip" to p.homeZip, "public_notes" to p.publicNotes, "sms_enabled" to p.smsEnabled, "sms_phone" to p.smsPhone
        )
    ).str("message")

    // ---- Plans, wearables, feedback ----

    fun listBillingServices(token: String): List<GpBillingService> = call("GET", "/api/billing/services", token).list("services") {
        // checkout_available and active default to false when missing.
        GpBillingService(it.str("key"), it.str("label"), it.str("summary"), it.bool("active"), it.bool("checkout_available"), it.str("price_label"))
    }

    /** Returns the checkout page to open in the browser. */
    fun startCheckout(token: String): String = call("POST", "/api/billing/checkout", token).url("checkout_url")

    fun getWearables(token: String): GpWearablesResult {
        val o = call("GET", "/api/dogs/active/wearables", token)
        // obj yields an empty object when "latest" is missing, so steps and active_minutes read 0
        // and resting_hr null.
        val latest = o.obj("latest")
        return GpWearablesResult(
            o.list("devices") { GpWearableDevice(it.int("id"), it.str("name"), it.str("kind"), it.str("last_sync_at"), it.intOrNull("battery_pct")) },
            latest.int("steps"), latest.int("active_minutes"), latest.intOrNull("resting_hr")
        )
    }

    /** attachments are (file name, mime type, bytes). */
    fun sendFeedback(token: String, message: String, category: String, attachments: List<Triple<String, String, ByteArray>>): String = multipart(
        "/api/feedback", token,
        listOf("message" to message, "category" to category, "app_version" to CompanionAppVersion.VERSION_NAME),
        attachments.map { (name, mime, bytes) -> FilePart("attachments[]", name, mime, bytes) }
    ).str("message")

    // ---- Parsers ----

    private fun me(o: JSONObject) = TaldaVioMe(o.int("id"), o.str("username"), o.str("display_name"))

    /**
     * Optional dog fields use strOrNull so absent values stay null instead of "".
     */
    private fun dog(o: JSONObject) = TaldaVioDogItem(
        o.int("id"), o.str("name"), o.strOrNull("breed"), o.strOrNull("access_role"), o.strOrNull("lifecycle_status"), o.strOrNull("date_of_birth")
    )

    /**
     * photo_url is made absolute only when present; absent or null stays null.
     */
    private fun logItem(o: JSONObject) = TaldaVioLogItem(
        o.int("id"), o.int("dog_id"), o.str("log_date"), o.str("location_name"), o.strOrNull("location_city_state"),
        o.strOrNull("location_type"), o.int("focus_level"), o.strs("skills_practiced"), o.str("handler_notes"),
        o.strOrNull("photo_url")?.let(::absolute)
    )

    /**
     * The body leaves out id and photo_url; skills go as a JSON array and null location fields as
     * explicit JSON nulls.
     */
    private fun logJson(l: TaldaVioLogItem) = json(
        "dog_id" to l.dogId, "log_date" to l.logDate, "location_name" to l.locationName, "location_city_state" to l.locationCityState,
        "location_type" to l.locationType, "focus_level" to l.focusLevel, "skills_practiced" to JSONArray(l.skillsPracticed),
        "handler_notes" to l.handlerNotes
    )

    /**
     * Blank fields fall back to their intake names:
     * {"time_budget_min":null,"distraction_budget":"low"} gives budget "low", and a number such as
     * 15 becomes "15".
     */
    private fun goal(o: JSONObject) = GpTrainingGoalItem(
        o.int("id"), o.int("dog_id"), o.str("category"), o.str("problem"), o.str("desired"), o.str("context"), o.str("trigger"),
        o.str("time_budget_min").ifBlank { o.str("distraction_budget") }, o.str("reinforcer"), o.bool("safety_risk"),
        o.str("success_criteria"), o.str("maintenance").ifBlank { o.str("maintenance_cue") }, o.str("status"), o.str("created_at")
    )

    /**
     * A missing items array yields an empty program rather than an error.
     */
    private fun program(o: JSONObject) = GpTrainingProgramResult(o.list("items") {
        GpTrainingItem(it.int("id"), it.str("category"), it.str("label"), it.str("track_code"), it.str("status"), it.str("notes"))
    })

    /**
     * Scores use intOrNull so an unscored area stays null instead of 0.
     */
    private fun certAssessment(o: JSONObject) = GpCertAssessment(
        o.int("id"), o.str("assessment_date"), o.intOrNull("public_access_score"), o.intOrNull("task_reliability_score"),
        o.intOrNull("obedience_score"), o.intOrNull("environmental_score"), o.str("notes")
    )

    /**
     * latest_assessment is null when the key is absent or not an object.
     */
    private fun certification(o: JSONObject) = GpCertificationResult(
        o.list("items") { GpCertItem(it.int("id"), it.str("category"), it.str("label"), it.str("value"), it.str("notes")) },
        o.optJSONObject("latest_assessment")?.let(::certAssessment)
    )

    /**
     * Times and status are kept as the server's text.
     */
    private fun appointment(o: JSONObject) = GpAppointmentItem(
        o.int("id"), o.str("title"), o.str("status"), o.str("appointment_at"), o.str("reminder_at"), o.str("location_text"),
        o.str("notes"), o.str("clinic_name"), o.str("vet_phone")
    )

    private fun appointments(o: JSONObject) = GpAppointmentsResult(
        o.str("dog_name"),
        o.list("vets") {
            // The display name falls back in turn: name, then clinic_name, then vet_name; with
            // name and clinic_name blank, vet_name is shown.
            GpVetItem(
                it.int("id"), it.str("name").ifBlank { it.str("clinic_name").ifBlank { it.str("vet_name") } }, it.str("clinic_name"),
                it.str("vet_name"), it.str("phone"), it.str("address"), it.str("notes"), it.bool("is_primary")
            )
        },
        o.list("appointments", ::appointment)
    )

    /**
     * Dose, schedule and next_due_at are kept as plain text.
     */
    private fun medication(o: JSONObject) =
        GpMedication(o.int("id"), o.str("name"), o.str("dose"), o.str("schedule"), o.str("next_due_at"), o.str("notes"))

    /**
     * dog is null when the response has no "dog" object.
     */
    private fun dogAccess(o: JSONObject) = GpDogAccessResult(
        o.optJSONObject("dog")?.let { GpDogAccessDog(it.int("id"), it.str("name"), it.str("owner_username"), it.str("lifecycle_status")) },
        o.list("transfers") {
            GpDogAccessTransfer(it.int("id"), it.int("dog_id"), it.str("dog_name"), it.str("from_username"), it.str("to_username"), it.str("status"), it.str("created_at"))
        }
    )

    private fun notifications(o: JSONObject): TaldaVioNotificationsResult {
        val prefs = o.obj("preferences")
        // A preference defaults to true when its key is missing; with no "preferences" object at
        // all, obj gives an empty one and all four read true.
        fun pref(k: String) = prefs.optBoolean(k, true)
        return TaldaVioNotificationsResult(
            o.str("username"), o.intOrNull("active_dog_id"), o.int("hidden_count"), o.int("unread_count"), o.int("visible_unread_count"),
            o.list("notifications") {
                TaldaVioNotificationItem(it.int("id"), it.str("category"), it.str("title"), it.str("body"), it.url("action_url"), it.bool("is_read"), it.str("created_at"))
            },
            o.list("pending_invites") {
                TaldaVioNotificationInviteItem(
                    it.int("id"), it.str("dog_name"), it.str("role"), it.str("permission_level"), it.str("access_ends_at"),
                    it.str("owner_display_name"), it.str("owner_username")
                )
            },
            pref("access"), pref("care"), pref("admin"), pref("general")
        )
    }

    /**
     * The field order here must match GpHandlerProfile's constructor, since every argument is
     * positional.
     */
    private fun profile(o: JSONObject) = GpHandlerProfile(
        o.str("username"), o.str("display_name"), o.str("public_email"), o.str("phone"), o.str("facebook_url"),
        o.str("backup_contact_name"), o.str("backup_contact_phone"), o.str("home_street"), o.str("home_apt"), o.str("home_city"),
        o.str("home_state"), o.str("home_zip"), o.str("public_notes"), o.bool("sms_enabled"), o.str("sms_phone")
    )

    // ---- HTTP ----

    private class FilePart(val field: String, val fileName: String, val mimeType: String, val bytes: ByteArray)

    /**
     * Strips trailing slashes so base() + "/api/…" never doubles them; a baseUrl ending in "//"
     * also loses both.
     */
    private fun base() = baseUrl.trimEnd('/')

    /** Server-relative URLs ("/api/files/3") become absolute so the browser and Coil can open them. */
    private fun absolute(url: String) = if (url.startsWith("/")) base() + url else url

    /**
     * A missing key gives "", which absolute returns unchanged because it does not start with "/".
     */
    private fun JSONObject.url(k: String) = absolute(str(k))

    private fun query(vararg params: Pair<String, Any?>): String {
        // Null parameters are dropped and values are UTF-8 URL-encoded (keys are not), e.g. ("a"
        // to null, "q" to "x y") gives "q=x+y".
        val q = params.filter { it.second != null }.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
        return if (q.isEmpty()) "" else "?$q"
    }

    /**
     * org.json's put with a null value removes the key, so nulls are written as JSONObject.NULL to
     * keep the key as explicit null.
     */
    private fun json(vararg pairs: Pair<String, Any?>) = JSONObject().apply { for ((k, v) in pairs) put(k, v ?: JSONObject.NULL) }

    /**
     * A null body passes null bytes to send, which then writes nothing and sets no Content-Type.
     */
    private fun call(method: String, path: String, token: String?, body: JSONObject? = null): JSONObject =
        send(method, path, token, body?.toString()?.toByteArray(), "application/json; charset=utf-8")

    private fun multipart(path: String, token: String, fields: List<Pair<String, String>>, files: List<FilePart>): JSONObject {
        // The boundary gets a fresh nanoTime suffix on every request.
        val boundary = "----TaldaVio" + System.nanoTime()
        val out = ByteArrayOutputStream()
        // Kotlin's toByteArray encodes as UTF-8.
        fun write(s: String) = out.write(s.toByteArray())
        // Each text field becomes its own part, ending in CRLF before the next delimiter.
        for ((k, v) in fields) write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n")
        for (f in files) {
            // Double quotes are stripped from the file name so the quoted filename parameter stays
            // well-formed.
            write("--$boundary\r\nContent-Disposition: form-data; name=\"${f.field}\"; filename=\"${f.fileName.replace("\"", "")}\"\r\n")
            // A blank MIME type falls back to application/octet-stream.
            write("Content-Type: ${f.mimeType.ifBlank { "application/octet-stream" }}\r\n\r\n")
            out.write(f.bytes)
            write("\r\n")
        }
        // The closing delimiter carries a trailing "--", which ends the multipart body.
        write("--$boundary--\r\n")
        return send("POST", path, token, out.toByteArray(), "multipart/form-data; boundary=$boundary")
    }

    /** The one request helper: sends, reads the JSON answer and turns non-2xx into ApiException. */
    private fun send(method: String, path: String, token: String?, body: ByteArray?, contentType: String): JSONObject {
        // Each request opens its own connection, and finally always disconnects it, even when an
        // exception is thrown.
        val c = URL(base() + path).openConnection() as HttpURLConnection
        try {
            c.requestMethod = method
            // Timeouts are in milliseconds; running past either one throws SocketTimeoutException,
            // an IOException.
            c.connectTimeout = 15_000
            c.readTimeout = 30_000
            c.setRequestProperty("Accept", "application/json")
            // Without a token no Authorization header is sent at all.
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                // doOutput must be set before outputStream is requested; the body is written and
                // closed before the status is read.
                c.doOutput = true
                c.setRequestProperty("Content-Type", contentType)
                c.outputStream.use { it.write(body) }
            }
            // Reading responseCode sends the request if it has not gone yet and waits for the
            // status line.
            val code = c.responseCode
            // Statuses below 400 are read from inputStream and others from errorStream; when the
            // stream is null the text is "".
            val text = (if (code < 400) c.inputStream else c.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            // A blank or non-JSON body becomes an empty object, so a 2xx reply without JSON yields
            // default values everywhere.
            val o = try { if (text.isBlank()) JSONObject() else JSONObject(text) } catch (e: JSONException) { JSONObject() }
            // E.g. 404 with {"error":"Not found"} throws ApiException(404, "Not found"); 502 with
            // an HTML body throws "HTTP 502".
            if (code !in 200..299) throw ApiException(code, o.str("error").ifBlank { "HTTP $code" })
            return o
        } finally {
            c.disconnect()
        }
    }
}

// ---- JSON readers: a missing or null key gives "", 0, false or an empty list ----

private fun JSONObject.str(k: String): String = if (isNull(k)) "" else optString(k)
/**
 * optString turns a non-string value into its text, so 5 reads as "5".
 */
private fun JSONObject.strOrNull(k: String): String? = if (isNull(k)) null else optString(k)
/**
 * optInt also parses numeric strings, so "12" gives 12; anything else gives 0.
 */
private fun JSONObject.int(k: String): Int = optInt(k, 0)
/**
 * Only absent or null gives null; a present non-numeric value gives 0.
 */
private fun JSONObject.intOrNull(k: String): Int? = if (isNull(k)) null else optInt(k)
/**
 * optBoolean also accepts the strings "true" and "false"; anything else gives false.
 */
private fun JSONObject.bool(k: String): Boolean = optBoolean(k, false)
/**
 * Returning an empty object instead of null lets chained reads such as obj("me").str("id") fall
 * through to defaults.
 */
private fun JSONObject.obj(k: String): JSONObject = optJSONObject(k) ?: JSONObject()

private fun <T> JSONObject.list(k: String, parse: (JSONObject) -> T): List<T> {
    // A missing key or a non-array value gives an empty list.
    val a = optJSONArray(k) ?: return emptyList()
    // mapNotNull drops null and non-object entries, so the result can be shorter than the array.
    return (0 until a.length()).mapNotNull { a.optJSONObject(it)?.let(parse) }
}

private fun JSONObject.strs(k: String): List<String> {
    // A missing key or a non-array value gives an empty list.
    val a = optJSONArray(k) ?: return emptyList()
    // Nulls are removed before mapping, and numbers or booleans come out as their text.
    return (0 until a.length()).filter { !a.isNull(it) }.map { a.optString(it) }
}

/** A JSON object as a map in key order, e.g. {"coat_care":"Coat care"}. */
private fun <T> JSONObject.map(k: String, value: (JSONObject, String) -> T): Map<String, T> {
    // A missing key or a non-object value gives an empty map.
    val m = optJSONObject(k) ?: return emptyMap()
    // Each key's value is read by the caller's function, such as m.str(k) or m.int(k), so defaults
    // follow that reader.
    return m.keys().asSequence().associateWith { value(m, it) }
}
