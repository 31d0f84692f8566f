// Stand-in of the TaldaVio Companion app's backend for local runs and tests: the training endpoints, working on
// the dogs' logs in the Store, a ladder per dog, the log photos, and the training assistant, which builds its plan from the topic and the text it is given.
package stub;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;
import stub.StubServer.ApiError;
import stub.StubServer.Req;
import stub.StubServer.Res;
import stub.Store.Account;
import stub.Store.Dog;

final class TrainingApi {
    /** The ladder every dog starts with: category, label, track code. */
    private static final String[][] LADDER = {
            {"Foundation", "Name response", "foundation"}, {"Foundation", "Sit and down on cue", "foundation"},
            {"Foundation", "Loose-leash walking", "leash_walk"}, {"Public access", "Settle under a table", "public_access"},
            {"Public access", "Ignore food on the floor", "public_access"}, {"Public access", "Calm in a store", "public_access"},
            {"Task work", "Retrieve dropped items", "task_work"}, {"Task work", "Deep pressure on cue", "task_work"}};
    private static final List<String> STATUSES = List.of("not_started", "practicing", "mastered");

    /** A topic of the assistant and the way of training it that the plan's middle steps follow. */
    private record Topic(String key, String label, String icon, String summary, String[] method, String safety) {}
    private static final List<Topic> TOPICS = List.of(
            new Topic("leash_pulling", "Leash pulling", "🦮", "Pulling, forging ahead or zig-zagging on walks.", new String[]{
                    "Reward the dog at your side, at your leg, every few steps while the leash is loose.",
                    "When the leash tightens, stop and wait; walk on as soon as it slackens.",
                    "Change direction often so staying near you pays off."}, "Use a flat collar or harness; no sudden jerks on the leash."),
            new Topic("reactivity", "Reactivity", "🐕", "Barking, lunging or fixating on dogs, people or traffic.", new String[]{
                    "Find the distance at which the dog notices the trigger but can still eat and look back at you.",
                    "Each time the trigger appears, mark and feed; the food stops when the trigger leaves.",
                    "Close the distance a little only when the dog looks at the trigger and turns back to you on its own."},
                    "Keep enough distance that the dog never reaches the trigger; leave calmly if it is over threshold."),
            new Topic("public_access", "Public access", "🏬", "Sniffing, visiting or losing focus in stores and on transit.", new String[]{
                    "Practice a short heel and a settle in a quiet shop at an off-peak hour.",
                    "Reward eye contact and a loose leash past shelves, food and people.",
                    "Keep visits short and leave while the dog is still working well."},
                    "A dog that cannot work calmly in public should not be taken there yet."),
            new Topic("settle", "Settle", "🛏", "Trouble lying calmly for longer periods.", new String[]{
                    "Teach a down on a mat at home and reward calm breathing and a relaxed hip.",
                    "Add duration in small steps, then short distractions such as standing up or a dropped item.",
                    "Take the mat to cafés or waiting rooms once the dog settles at home for several minutes."},
                    "Make sure the dog has had exercise, water and a toilet break before long settles."),
            new Topic("recall", "Recall", "📣", "Not coming when called.", new String[]{
                    "Call once in a cheerful voice, then reward with something better than what the dog left.",
                    "Practice on a long line in quiet places before adding distractions.",
                    "Never call the dog to something it dislikes; go and fetch it instead."},
                    "Use a long line, not off-leash work, near roads or other dogs."));
    private static final Topic GENERAL = new Topic("general", "General", "", "", new String[]{
            "Break the behavior you want into small steps and reward each one right away.",
            "Practice in short sessions of a few minutes, ending on a success."}, "Stop the session if the dog shows stress: yawning, lip licking, turning away.");

    private final Store st;
    /** The ladder of each dog (keyed by the Dog itself, so a demo reset, which makes new dogs, starts new ladders). */
    private final Map<Dog, List<JSONObject>> programs = new HashMap<>();
    /** Uploaded log photos by their code: content type and Base64 data. */
    private final Map<String, String[]> photos = new HashMap<>();

    private TrainingApi(Store st) { this.st = st; }

    static void register(StubServer s, Store st) {
        TrainingApi a = new TrainingApi(st);
        s.on("GET", "/api/dogs/{id}/logs", true, r -> new JSONObject().put("logs", new JSONArray(Json.newestFirst(st.dogFor(r.acc, r.id()).logs, "log_date"))));
        s.on("POST", "/api/dogs/{id}/logs", true, a::createLog);
        s.on("PUT", "/api/logs/{id}", true, a::updateLog);
        s.on("POST", "/api/logs/{id}/photo", true, a::uploadPhoto);
        s.on("GET", "/photos/{code}", false, a::photoPage);
        s.on("GET", "/api/dogs/active/training-program", true, r -> a.program(st.activeDog(r.acc)));
        s.on("PUT", "/api/training-program/items/{id}", true, a::updateItem);
        s.on("GET", "/api/dogs/active/stats", true, r -> stats(st.activeDog(r.acc)));
        s.on("GET", "/api/assistant/topics", true, r -> topics());
        s.on("POST", "/api/assistant/plan", true, a::plan);
    }

    // ---- logs ----

    private Dog editable(Account acc, int dogId) {
        Dog d = st.dogFor(acc, dogId);
        if (!"edit".equals(st.grant(acc, dogId).permission())) throw new ApiError(403, "You can view this dog but not edit it.");
        return d;
    }

    /** Writes the request's log fields into log, checking the date and the focus level. */
    private static void fill(JSONObject log, Req r, Store st) {
        String date = r.str("log_date");
        try { log.put("log_date", date.isEmpty() ? st.today().toString() : LocalDate.parse(date).toString()); }
        catch (DateTimeParseException e) { throw Api.bad("Date must be YYYY-MM-DD."); }
        int focus = r.json().optInt("focus_level", 0);
        if (focus < 1 || focus > 5) throw Api.bad("Focus level must be from 1 to 5.");
        JSONArray in = Json.arr(r.json(), "skills_practiced"), skills = new JSONArray();
        for (int i = 0; i < in.length(); i++) if (!in.optString(i).isBlank()) skills.put(in.optString(i).trim());
        log.put("location_name", r.str("location_name")).put("location_city_state", Api.orNull(Api.blankToNull(r.str("location_city_state"))))
                .put("location_type", Api.orNull(Api.blankToNull(r.str("location_type")))).put("focus_level", focus)
                .put("skills_practiced", skills).put("handler_notes", r.str("handler_notes"));
    }

    private Object createLog(Req r) {
        Dog d = editable(r.acc, r.id());
        JSONObject log = new JSONObject().put("id", st.nextId());
        fill(log, r, st);
        st.fillLog(d, log);
        d.logs.add(log);
        return new Res(201, new JSONObject().put("log", log));
    }

    /** The log with that id on a dog the account can edit, with its dog. */
    private Object[] findLog(Account acc, int logId) {
        for (Dog d : st.dogsOf(acc))
            for (JSONObject log : d.logs) if (log.getInt("id") == logId) return new Object[]{editable(acc, d.id), log};
        throw new ApiError(404, "Log not found.");
    }

    private Object updateLog(Req r) {
        JSONObject log = (JSONObject) findLog(r.acc, r.id())[1];
        fill(log, r, st);
        return new JSONObject().put("log", log);
    }

    private Object uploadPhoto(Req r) {
        JSONObject log = (JSONObject) findLog(r.acc, r.id())[1];
        Req.Part file = r.parts().stream().filter(p -> "file".equals(p.name()) && p.fileName() != null).findFirst()
                .orElseThrow(() -> Api.bad("Choose a photo to upload."));
        if (!file.contentType().toLowerCase(Locale.ROOT).startsWith("image/")) throw Api.bad("The photo must be an image.");
        if (file.data().length == 0) throw Api.bad("The photo is empty.");
        String code = st.token();
        photos.put(code, new String[]{file.contentType(), Base64.getEncoder().encodeToString(file.data())});
        log.put("photo_url", "/photos/" + code);
        return new JSONObject().put("photo_url", log.getString("photo_url"));
    }

    /** The page a log's photo link opens. */
    private Object photoPage(Req r) {
        String[] p = photos.get(r.group(1));
        if (p == null) throw new ApiError(404, "Not found.");
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>Training photo</title></head><body><img alt=\"Training photo\" src=\"data:"
                + Api.esc(p[0]) + ";base64," + p[1] + "\" style=\"max-width:100%\"></body></html>";
    }

    // ---- training program ----

    private List<JSONObject> ladder(Dog d) {
        return programs.computeIfAbsent(d, k -> {
            List<JSONObject> items = new ArrayList<>();
            for (String[] s : LADDER)
                items.add(new JSONObject().put("id", st.nextId()).put("category", s[0]).put("label", s[1]).put("track_code", s[2])
                        .put("status", "not_started").put("notes", ""));
            return items;
        });
    }

    private JSONObject program(Dog d) { return new JSONObject().put("items", new JSONArray(ladder(d))); }

    private Object updateItem(Req r) {
        String status = r.str("status");
        if (!STATUSES.contains(status)) throw Api.bad("Status must be not_started, practicing or mastered.");
        for (Dog d : st.dogsOf(r.acc))
            for (JSONObject item : ladder(d))
                if (item.getInt("id") == r.id()) {
                    editable(r.acc, d.id);
                    item.put("status", status);
                    return program(d);
                }
        throw new ApiError(404, "Item not found.");
    }

    // ---- stats ----

    static JSONObject stats(Dog d) {
        Map<String, Integer> counts = new HashMap<>();
        int focus = 0;
        for (JSONObject log : d.logs) {
            focus += log.optInt("focus_level");
            JSONArray skills = Json.arr(log, "skills_practiced");
            for (int i = 0; i < skills.length(); i++) counts.merge(skills.optString(i), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JSONArray skills = new JSONArray();
        for (Map.Entry<String, Integer> e : sorted) skills.put(new JSONObject().put("skill", e.getKey()).put("count", e.getValue()));
        double avg = d.logs.isEmpty() ? 0.0 : Math.round(focus * 10.0 / d.logs.size()) / 10.0;
        return new JSONObject().put("total_sessions", d.logs.size()).put("avg_focus", avg).put("skills", skills);
    }

    // ---- training assistant ----

    private static JSONObject topics() {
        JSONArray list = new JSONArray();
        for (Topic t : TOPICS)
            list.put(new JSONObject().put("key", t.key()).put("label", t.label()).put("icon", t.icon()).put("summary", t.summary()));
        return new JSONObject().put("topics", list);
    }

    /** Builds a plan: the topic gives the way of training, the issue, context, what was tried and the flags shape the steps. */
    private Object plan(Req r) {
        String key = r.str("topic"), issue = r.str("issue"), context = r.str("context"), tried = r.str("what_tried");
        if (issue.isEmpty()) throw Api.bad("Describe the issue first.");
        Topic t = key.isEmpty() ? GENERAL : TOPICS.stream().filter(x -> x.key().equals(key)).findFirst().orElseThrow(() -> Api.bad("Unknown topic."));
        Dog d = st.activeDogOrNull(r.acc);
        String dog = d == null ? "your dog" : d.name, where = context.isEmpty() ? "where the problem happens" : context;
        List<String> steps = new ArrayList<>();
        steps.add("Start somewhere easier than " + where + ": quiet enough that " + dog + " still takes food and answers cues.");
        steps.addAll(List.of(t.method()));
        if (!tried.isEmpty()) steps.add("From what you tried (" + tried + "): keep what made things better, drop corrections and repeated cues.");
        steps.add("Move closer to " + where + " only after three sessions in a row without \"" + issue + "\"; if it comes back, go back a step.");
        steps.add("Log each session under Training so your stats show the progress.");
        List<String> safety = new ArrayList<>();
        for (String flag : r.str("safety_flags").split("[,;\\n]+"))
            if (!flag.isBlank()) safety.add("You flagged " + flag.trim() + ": keep distance and stop the session if it happens.");
        if (r.str("safety_flags").toLowerCase(Locale.ROOT).matches("(?s).*(bit|growl|snap|lung).*"))
            safety.add("Work with a qualified trainer or a veterinary behaviorist before training near the trigger.");
        safety.add(t.safety());
        String title = (t == GENERAL ? "Training" : t.label()) + " plan for " + dog;
        String summary = "Aim: " + dog + " stays calm and responsive instead of \"" + issue + "\"" + (context.isEmpty() ? "" : " in " + context)
                + ". Short sessions, rewards for the behavior you want, and harder settings only after success.";
        return new JSONObject().put("title", title).put("summary", summary)
                .put("steps", new JSONArray(steps)).put("safety_notes", new JSONArray(safety));
    }
}
