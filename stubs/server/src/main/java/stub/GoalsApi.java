// Stand-in of the TaldaVio Companion app's backend for local runs and tests: the goals, behaviour and assessment
// endpoints. Goals, intakes, regressions, candidate assessments and the certification checklist are kept per dog;
// the risk score, habit repair and alerts are worked out from the dog's logs and open regressions, and the breed
// quiz ranks the small breed table below by the answers (each breed's photo is one placeholder image it serves).
package stub;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;
import stub.StubServer.ApiError;
import stub.StubServer.Raw;
import stub.StubServer.Req;
import stub.StubServer.Res;
import stub.Store.Account;
import stub.Store.Dog;

final class GoalsApi {
    /** Goal categories, shared by the goal builder and the goal intake. */
    private static final String[][] CATEGORIES = {{"reactivity", "Reactivity"}, {"leash_manners", "Leash manners"},
            {"public_access", "Public access"}, {"task_training", "Task training"}, {"settle", "Settle and calm"}};
    private static final String[][] SCORES = {{"temperament", "Temperament"}, {"focus", "Focus"}, {"confidence", "Confidence"},
            {"recovery", "Startle recovery"}, {"handling", "Handling"}};
    private static final Map<String, String> SKILLS = Map.of("loose_leash", "loose-leash walking", "sit", "sit",
            "down_stay", "down-stay", "recall", "recall", "heel", "heel");
    /** Habit repair per skill: label, summary, steps. */
    private static final Map<String, String[]> REPAIRS = Map.of(
            "loose_leash", new String[]{"Loose-leash walking", "Pulling came back. Make walks easier again and pay the loose leash often.",
                    "Practice for 5 minutes in a quiet place before busy ones.", "Stop when the leash goes tight; walk on when it is loose.",
                    "Reward at your leg every few steps, then add distractions one at a time."},
            "sit", new String[]{"Sit", "Sits are slow or need two cues. Go back to one cue and a quick reward.",
                    "Say the cue once, then wait.", "Reward fast sits with something better.", "Practice in new places for a few reps a day."},
            "down_stay", new String[]{"Down-stay", "The dog gets up early. Shorten the stay and build it back.",
                    "Reward the dog while it is still down.", "Add time before distance or distractions.", "Release with a word before the dog gets up."},
            "recall", new String[]{"Recall", "The dog comes late or not at all. Make coming back pay again.",
                    "Use a long line outdoors.", "Call once and reward with the best treat.", "Never call the dog to something it dislikes."},
            "heel", new String[]{"Heel", "The dog drifts from your side. Rebuild the position with short sets.",
                    "Reward the dog at your leg every step at first.", "Add turns and pace changes.", "Keep sets short and end on success."});
    private static final String[] MAINTENANCE = {"Keep skills sharp", "No open regressions. Keep sessions short and regular.",
            "Train a few minutes most days.", "Practice in a new place each week.", "Log sessions so changes show early."};
    private static final String[][] CHECKLIST = {{"Public Access", "Calm in stores and restaurants"}, {"Public Access", "Ignores food on the floor"},
            {"Public Access", "Settles under a table"}, {"Obedience", "Sit and down on one cue"}, {"Obedience", "Loose-leash heel"},
            {"Obedience", "Recall under distraction"}, {"Task Work", "Performs task on cue"}, {"Task Work", "Task in public settings"}};
    private static final List<String> CERT_VALUES = List.of("not_started", "in_progress", "proficient");

    /** A breed of the quiz: size, energy 1-3, purposes, least experience 1-3 and the text shown. */
    private record Breed(String name, String size, int energy, List<String> purposes, int experience, String temperament, String traits, String notes) {}
    private static final List<Breed> BREEDS = List.of(
            new Breed("Labrador Retriever", "large", 2, List.of("mobility", "alert", "psychiatric"), 1, "Friendly, eager to please",
                    "Food-motivated, sheds", "The most common service dog breed."),
            new Breed("Golden Retriever", "large", 2, List.of("alert", "psychiatric", "mobility"), 1, "Gentle, patient", "Soft mouth, long coat",
                    "Needs regular brushing."),
            new Breed("German Shepherd", "large", 3, List.of("mobility", "psychiatric"), 3, "Loyal, alert", "Strong, quick learner",
                    "Needs daily work and an experienced handler."),
            new Breed("Standard Poodle", "medium", 2, List.of("alert", "psychiatric"), 2, "Smart, sensitive", "Low-shedding coat",
                    "Coat needs grooming every few weeks."),
            new Breed("Border Collie", "medium", 3, List.of("alert"), 3, "Driven, focused", "Very high work drive",
                    "Can be restless without a job."),
            new Breed("Bernese Mountain Dog", "large", 1, List.of("mobility"), 2, "Calm, good-natured", "Big and sturdy",
                    "Shorter working life than most breeds."),
            new Breed("Cavalier King Charles Spaniel", "small", 1, List.of("psychiatric"), 1, "Affectionate, calm", "Small, easy to carry",
                    "Check for heart screening."),
            new Breed("Papillon", "small", 2, List.of("alert"), 2, "Alert, lively", "Tiny, quick", "Good for scent or sound alerts."),
            new Breed("Miniature Poodle", "small", 2, List.of("alert", "psychiatric"), 1, "Bright, people-oriented", "Low-shedding coat",
                    "Fits well in small homes."));
    private static final List<String> SIZES = List.of("small", "medium", "large"), ENERGIES = List.of("low", "medium", "high"),
            PURPOSES = List.of("mobility", "alert", "psychiatric"), EXPERIENCE = List.of("first", "some", "expert");

    /** Start-up data per account and dog name (also what a demo reset, which makes new dogs, brings back). */
    private static final String SEED = """
            {"handler": {
              "Rex": {
                "regressions": [
                  {"skill": "loose_leash", "detail": "Pulling returned around shopping carts.", "status": "open", "days_ago": 3},
                  {"skill": "sit", "detail": "Slow sits at the park; better after shorter sessions.", "status": "resolved", "days_ago": 20}],
                "certification": {"Sit and down on one cue": "proficient", "Loose-leash heel": "in_progress", "Calm in stores and restaurants": "in_progress"},
                "cert_assessments": [{"days_ago": 90, "public_access_score": 72, "task_reliability_score": 65, "obedience_score": 80,
                  "environmental_score": null, "notes": "Practice test at the mall."}]},
              "Maple": {
                "candidate_assessments": [{"days_ago": 10, "scores": {"temperament": 4, "focus": 3, "confidence": 4, "recovery": 3, "handling": 5},
                  "health_notes": "Hips not yet screened.", "safety_flags": ""}]}}}
            """;

    /** What this area keeps for one dog. */
    private static final class DogArea {
        final List<JSONObject> goals = new ArrayList<>(), regressions = new ArrayList<>(), candidates = new ArrayList<>(),
                certItems = new ArrayList<>(), certAssessments = new ArrayList<>();
    }

    private final Store st;
    /** Keyed by the Dog itself, so a demo reset, which makes new dogs, starts from the seed again. */
    private final Map<Dog, DogArea> areas = new HashMap<>();

    private GoalsApi(Store st) { this.st = st; }

    static void register(StubServer s, Store st) {
        GoalsApi g = new GoalsApi(st);
        s.on("GET", "/api/goals", true, g::listGoals);
        s.on("POST", "/api/goals", true, r -> g.addGoal(r, "goal"));
        s.on("POST", "/api/goals/{id}/archive", true, g::archiveGoal);
        s.on("GET", "/api/goal-intake", true, g::listIntakes);
        s.on("POST", "/api/goal-intake", true, r -> g.addGoal(r, "intake"));
        s.on("GET", "/api/behavior-risk", true, g::behaviorRisk);
        s.on("GET", "/api/regressions", true, g::regressions);
        s.on("GET", "/api/habit-repair", true, g::habitRepair);
        s.on("GET", "/api/alerts", true, g::alerts);
        s.on("GET", "/api/candidates", true, r -> g.candidates(r.acc));
        s.on("POST", "/api/candidates/{id}/assessments", true, g::assessCandidate);
        s.on("POST", "/api/breed-quiz", true, g::breedQuiz);
        s.on("GET", "/breeds/[a-z-]+\\.png", false, r -> {
            try (InputStream in = GoalsApi.class.getResourceAsStream("/breed-photo.png")) { return new Raw("image/png", in.readAllBytes()); }
        });
        s.on("GET", "/api/dogs/active/certification", true, r -> g.certification(st.activeDog(r.acc)));
        s.on("PUT", "/api/certification/items/{id}", true, g::updateCertItem);
        s.on("POST", "/api/dogs/active/certification/assessments", true, g::addCertAssessment);
    }

    // ---- per-dog state ----

    private DogArea area(Dog d) {
        DogArea a = areas.get(d);
        if (a != null) return a;
        a = new DogArea();
        areas.put(d, a);
        for (String[] c : CHECKLIST)
            a.certItems.add(new JSONObject().put("id", st.nextId()).put("category", c[0]).put("label", c[1]).put("value", "not_started").put("notes", ""));
        JSONObject seed = d.seedOf == null ? null : Json.obj(new JSONObject(SEED), d.seedOf).optJSONObject(d.name);
        if (seed == null) return a;
        for (JSONObject e : Json.objects(Json.arr(seed, "regressions")))
            a.regressions.add(new JSONObject().put("id", st.nextId()).put("dog_id", d.id).put("skill", e.getString("skill"))
                    .put("detail", e.getString("detail")).put("status", e.getString("status")).put("created_at", daysAgo(e)));
        JSONObject cert = Json.obj(seed, "certification");
        for (JSONObject item : a.certItems) if (cert.has(item.getString("label"))) item.put("value", cert.getString(item.getString("label")));
        for (JSONObject e : Json.objects(Json.arr(seed, "cert_assessments"))) {
            JSONObject x = Json.copy(e).put("id", st.nextId()).put("assessment_date", st.today().minusDays(e.optInt("days_ago")).toString());
            x.remove("days_ago");
            a.certAssessments.add(x);
        }
        for (JSONObject e : Json.objects(Json.arr(seed, "candidate_assessments"))) {
            JSONObject x = Json.copy(e).put("id", st.nextId()).put("dog_id", d.id).put("dog_name", d.name).put("created_at", daysAgo(e));
            x.remove("days_ago");
            a.candidates.add(x);
        }
        return a;
    }

    private String daysAgo(JSONObject e) {
        return java.time.Instant.parse(st.nowIso()).minus(java.time.Duration.ofDays(e.optInt("days_ago"))).toString();
    }

    /** The dogs a request is about: the one of ?dog_id= (checked), else all the account's dogs. */
    private List<Dog> dogsFor(Req r) {
        String q = r.query("dog_id");
        if (q.isEmpty()) return st.dogsOf(r.acc);
        try { return List.of(st.dogFor(r.acc, Integer.parseInt(q))); }
        catch (NumberFormatException e) { throw Api.bad("dog_id must be a number."); }
    }

    private static JSONObject labels(String[][] pairs) {
        JSONObject o = new JSONObject();
        for (String[] p : pairs) o.put(p[0], p[1]);
        return o;
    }

    private static LocalDate day(String s) {
        try { return LocalDate.parse(s.substring(0, Math.min(10, s.length()))); } catch (DateTimeParseException e) { return null; }
    }

    // ---- goals and goal intake (one list per dog; "kind" tells a goal from an intake) ----

    private JSONArray goals(List<Dog> dogs, String kind, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (Dog d : dogs)
            for (JSONObject g : area(d).goals)
                if (g.getString("kind").equals(kind) && ("all".equals(status) || g.getString("status").equals(status))) out.add(g);
        return new JSONArray(Json.newestFirst(out, "created_at"));
    }

    private Object listGoals(Req r) {
        String status = r.query("status").isEmpty() ? "active" : r.query("status");
        return new JSONObject().put("goals", goals(dogsFor(r), "goal", status));
    }

    private Object listIntakes(Req r) {
        String filter = r.query("filter").isEmpty() ? "open" : r.query("filter");
        if (!List.of("open", "archived", "all").contains(filter)) throw Api.bad("Filter must be open, archived or all.");
        return new JSONObject().put("filter", filter).put("intakes", goals(st.dogsOf(r.acc), "intake", filter))
                .put("category_labels", labels(CATEGORIES));
    }

    private Object addGoal(Req r, String kind) {
        JSONObject in = r.json();
        Dog d = in.isNull("dog_id") ? st.activeDog(r.acc) : st.dogFor(r.acc, in.optInt("dog_id"));
        String category = r.str("category"), problem = r.str("problem");
        if (!labels(CATEGORIES).has(category)) throw Api.bad("Pick a goal category.");
        if (problem.isEmpty()) throw Api.bad("Describe the problem first.");
        JSONObject g = new JSONObject().put("id", st.nextId()).put("kind", kind).put("dog_id", d.id).put("category", category)
                .put("problem", problem).put("desired", r.str("desired")).put("context", r.str("context")).put("trigger", r.str("trigger"))
                .put("reinforcer", r.str("reinforcer")).put("safety_risk", in.optBoolean("safety_risk"))
                .put("success_criteria", r.str("success_criteria")).put("created_at", st.nowIso());
        if (kind.equals("goal")) {
            Object budget = in.opt("time_budget_min");
            if (budget instanceof Number n && n.intValue() < 1) throw Api.bad("Time budget must be at least 1 minute.");
            g.put("time_budget_min", budget instanceof Number n ? (Object) n.intValue() : JSONObject.NULL)
                    .put("maintenance", r.str("maintenance")).put("status", "active");
        } else {
            String budget = r.str("distraction_budget");
            if (!budget.isEmpty() && !budget.matches("[0-5]")) throw Api.bad("Distraction budget must be a number from 0 to 5.");
            g.put("distraction_budget", budget.isEmpty() ? JSONObject.NULL : (Object) Integer.parseInt(budget))
                    .put("maintenance_cue", r.str("maintenance_cue")).put("status", "open");
        }
        area(d).goals.add(g);
        return new Res(201, new JSONObject().put(kind, g).put("message", kind.equals("goal") ? "Goal created." : "Goal intake submitted."));
    }

    /** Archives a goal or an intake; answers with the dog's active goals. */
    private Object archiveGoal(Req r) {
        for (Dog d : st.dogsOf(r.acc))
            for (JSONObject g : area(d).goals)
                if (g.getInt("id") == r.id()) {
                    g.put("status", "archived");
                    return new JSONObject().put("goals", goals(List.of(d), "goal", "active"));
                }
        throw new ApiError(404, "Goal not found.");
    }

    // ---- behaviour risk, regressions, habit repair, alerts ----

    private List<JSONObject> openRegressions(List<Dog> dogs) {
        List<JSONObject> out = new ArrayList<>();
        for (Dog d : dogs) for (JSONObject e : area(d).regressions) if (e.getString("status").equals("open")) out.add(e);
        return out;
    }

    /** 10 plus points for no recent training, low focus and open regressions (at most 100); bands low < 35 <= moderate < 65 <= high. */
    private Object behaviorRisk(Req r) {
        List<Dog> dogs = dogsFor(r);
        LocalDate since = st.today().minusDays(30);
        int sessions = 0, focus = 0, low = 0, score = 10;
        List<String> reasons = new ArrayList<>();
        for (Dog d : dogs)
            for (JSONObject log : d.logs) {
                LocalDate day = day(log.optString("log_date"));
                if (day == null || day.isBefore(since)) continue;
                sessions++;
                focus += log.optInt("focus_level");
                if (log.optInt("focus_level") <= 2) low++;
            }
        if (sessions == 0) {
            score += 30;
            reasons.add("No training sessions logged in the last 30 days.");
        } else {
            double avg = focus / (double) sessions;
            if (avg < 3) score += (int) Math.round((3 - avg) * 20);
            reasons.add(String.format(Locale.US, "Average focus %.1f/5 over %d session(s) in the last 30 days.", avg, sessions));
        }
        if (low > 0) {
            score += 10 * low;
            reasons.add(low + " session(s) with focus 2 or lower.");
        }
        List<JSONObject> open = openRegressions(dogs);
        if (!open.isEmpty()) {
            score += 20 * open.size();
            StringJoiner skills = new StringJoiner(", ");
            for (JSONObject e : open) skills.add(SKILLS.getOrDefault(e.getString("skill"), e.getString("skill")));
            reasons.add(open.size() + " open regression(s): " + skills + ".");
        }
        score = Math.min(100, score);
        String q = r.query("dog_id");
        return new JSONObject().put("dog_id", q.isEmpty() ? JSONObject.NULL : (Object) dogs.get(0).id).put("score", score)
                .put("band", score < 35 ? "low" : score < 65 ? "moderate" : "high").put("open_regressions", open.size())
                .put("reasons", new JSONArray(reasons));
    }

    private Object regressions(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (Dog d : dogsFor(r)) out.addAll(area(d).regressions);
        return new JSONObject().put("events", new JSONArray(Json.newestFirst(out, "created_at")));
    }

    private Object habitRepair(Req r) {
        JSONArray items = new JSONArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JSONObject e : openRegressions(dogsFor(r))) seen.add(e.getString("skill"));
        for (String skill : seen) if (REPAIRS.containsKey(skill)) items.put(repair(skill, REPAIRS.get(skill)));
        if (items.length() == 0) items.put(repair("maintenance", MAINTENANCE));
        return new JSONObject().put("items", items);
    }

    private static JSONObject repair(String key, String[] r) {
        return new JSONObject().put("key", key).put("label", r[0]).put("summary", r[1])
                .put("steps", new JSONArray(Arrays.asList(r).subList(2, r.length)));
    }

    private Object alerts(Req r) {
        String site = Json.str(st.seed, "website_url", "");
        JSONArray alerts = new JSONArray();
        for (Dog d : dogsFor(r)) {
            for (JSONObject e : openRegressions(List.of(d)))
                alerts.put(alert("warning", "Regression in " + SKILLS.getOrDefault(e.getString("skill"), e.getString("skill")),
                        d.name + ": " + e.getString("detail"), site + "/guides/" + e.getString("skill"), "Repair plan"));
            LocalDate last = null;
            for (JSONObject log : d.logs) {
                LocalDate day = day(log.optString("log_date"));
                if (day != null && (last == null || day.isAfter(last))) last = day;
            }
            if (last == null || last.isBefore(st.today().minusDays(7)))
                alerts.put(alert("info", "No training logged this week", d.name + " has no session in the last 7 days.", site + "/training", "Training tips"));
            List<JSONObject> asm = Json.newestFirst(area(d).certAssessments, "assessment_date");
            if (asm.isEmpty() || day(asm.get(0).getString("assessment_date")).isBefore(st.today().minusDays(180)))
                alerts.put(alert("info", "Certification check due", d.name + (asm.isEmpty() ? " has no assessment yet." : " was last assessed over 6 months ago."),
                        site + "/certification", "Learn more"));
        }
        return new JSONObject().put("alerts", alerts);
    }

    private static JSONObject alert(String level, String title, String detail, String url, String label) {
        return new JSONObject().put("level", level).put("title", title).put("detail", detail).put("action_url", url).put("action_label", label);
    }

    // ---- candidate assessments, breed quiz ----

    private Object candidates(Account acc) {
        JSONArray dogs = new JSONArray();
        List<JSONObject> all = new ArrayList<>();
        for (Dog d : st.dogsOf(acc)) {
            dogs.put(new JSONObject().put("id", d.id).put("name", d.name));
            all.addAll(area(d).candidates);
        }
        return new JSONObject().put("dogs", dogs).put("score_labels", labels(SCORES)).put("assessments", new JSONArray(Json.newestFirst(all, "created_at")));
    }

    private Object assessCandidate(Req r) {
        if (st.grant(r.acc, r.id()) == null) throw Api.bad("Pick a candidate dog first.");
        Dog d = st.dogs.get(r.id());
        JSONObject in = Json.obj(r.json(), "scores"), scores = new JSONObject();
        for (String[] s : SCORES) {
            int v = in.optInt(s[0], 0);
            if (v < 1 || v > 5) throw Api.bad("Give every score from 1 to 5.");
            scores.put(s[0], v);
        }
        JSONObject a = new JSONObject().put("id", st.nextId()).put("dog_id", d.id).put("dog_name", d.name).put("scores", scores)
                .put("health_notes", r.str("health_notes")).put("safety_flags", r.str("safety_flags")).put("created_at", st.nowIso());
        area(d).candidates.add(a);
        return new Res(201, new JSONObject().put("assessment", a).put("message", "Assessment saved."));
    }

    /** Points: size 3, energy 3 (1 when one step off), purpose 4, enough experience 2; the score is the share of 12. */
    private Object breedQuiz(Req r) {
        String size = r.str("size"), energy = r.str("energy"), purpose = r.str("purpose"), experience = r.str("experience");
        if (!SIZES.contains(size) || !ENERGIES.contains(energy) || !PURPOSES.contains(purpose) || !EXPERIENCE.contains(experience))
            throw Api.bad("Answer all four questions.");
        int wantEnergy = ENERGIES.indexOf(energy) + 1, have = EXPERIENCE.indexOf(experience) + 1;
        List<JSONObject> matches = new ArrayList<>();
        for (Breed b : BREEDS) {
            int pts = (b.size().equals(size) ? 3 : 0) + (b.energy() == wantEnergy ? 3 : Math.abs(b.energy() - wantEnergy) == 1 ? 1 : 0)
                    + (b.purposes().contains(purpose) ? 4 : 0) + (have >= b.experience() ? 2 : 0);
            if (pts == 0) continue;
            String slug = b.name().toLowerCase(Locale.ROOT).replace(' ', '-');
            matches.add(new JSONObject().put("breed", b.name()).put("photo_url", r.baseUrl() + "/breeds/" + slug + ".png")
                    .put("temperament", b.temperament()).put("traits", b.traits())
                    .put("notes", b.notes() + (have < b.experience() ? " Best with a more experienced handler." : "")).put("score", pts * 100 / 12));
        }
        matches.sort(Comparator.comparing((JSONObject m) -> -m.getInt("score")).thenComparing(m -> m.getString("breed")));
        return new JSONObject().put("matches", new JSONArray(matches.subList(0, Math.min(5, matches.size()))));
    }

    // ---- certification ----

    private JSONObject certification(Dog d) {
        DogArea a = area(d);
        List<JSONObject> asm = Json.newestFirst(a.certAssessments, "assessment_date");
        return new JSONObject().put("items", new JSONArray(a.certItems)).put("latest_assessment", asm.isEmpty() ? JSONObject.NULL : asm.get(0));
    }

    private Object updateCertItem(Req r) {
        for (Dog d : st.dogsOf(r.acc))
            for (JSONObject item : area(d).certItems)
                if (item.getInt("id") == r.id()) {
                    String value = r.str("value");
                    if (!CERT_VALUES.contains(value)) throw Api.bad("Value must be not_started, in_progress or proficient.");
                    item.put("value", value);
                    if (r.json().has("notes")) item.put("notes", r.str("notes"));
                    return certification(d);
                }
        throw new ApiError(404, "Checklist item not found.");
    }

    private Object addCertAssessment(Req r) {
        Dog d = st.activeDog(r.acc);
        String raw = r.str("assessment_date");
        LocalDate date;
        try {
            date = raw.isEmpty() ? st.today() : raw.matches("\\d{8}") ? LocalDate.parse(raw, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(raw);
        } catch (DateTimeParseException e) { throw Api.bad("Date must look like 20260321."); }
        JSONObject a = new JSONObject().put("id", st.nextId()).put("assessment_date", date.toString()).put("notes", r.str("notes"));
        for (String k : List.of("public_access_score", "task_reliability_score", "obedience_score", "environmental_score")) {
            String v = Json.str(r.json(), k, "").trim();
            if (v.isEmpty()) { a.put(k, JSONObject.NULL); continue; }
            if (!v.matches("\\d{1,3}") || Integer.parseInt(v) > 100) throw Api.bad("Scores must be numbers 0-100.");
            a.put(k, Integer.parseInt(v));
        }
        area(d).certAssessments.add(a);
        return new Res(201, new JSONObject().put("assessment", a).put("message", "Assessment saved."));
    }
}
