// Stand-in of the TaldaVio Companion app's backend for local runs and tests: the health and wearables endpoints.
// Vet contacts are kept per account, appointments, health documents (with the uploaded files' bytes),
// medications and wearables per dog, seeded from stub-seed.json's "health" key (a demo reset starts them anew); the vet
// finder searches a small directory of its own by distance.
package stub;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;
import stub.StubServer.ApiError;
import stub.StubServer.Raw;
import stub.StubServer.Req;
import stub.StubServer.Res;
import stub.Store.Account;
import stub.Store.Dog;

final class HealthApi {
    private static final String[][] DOC_TYPES = {{"vaccination", "Vaccination record"}, {"exam", "Exam notes"}, {"lab", "Lab results"},
            {"prescription", "Prescription"}, {"insurance", "Insurance"}, {"other", "Other"}};

    /** A clinic of the vet finder's directory: opening hours (closes < opens = open overnight, 0-24 = always). */
    private record Clinic(String name, String phone, String address, double lat, double lng, int opens, int closes, boolean afterHours) {}
    private static final List<Clinic> DIRECTORY = List.of(
            new Clinic("Springfield Animal Hospital", "217-555-0142", "2101 S Sixth St, Springfield, IL 62703", 39.7752, -89.6487, 7, 18, false),
            new Clinic("Capital City Pet Emergency", "217-555-0199", "1600 Wabash Ave, Springfield, IL 62704", 39.7709, -89.6866, 0, 24, true),
            new Clinic("Lincoln Land Veterinary Clinic", "217-555-0123", "3000 Stevenson Dr, Springfield, IL 62703", 39.7580, -89.6210, 8, 17, false),
            new Clinic("Decatur Veterinary Center", "217-555-0177", "1800 E Pershing Rd, Decatur, IL 62526", 39.8700, -88.9300, 8, 18, false),
            new Clinic("Bloomington Pet ER", "309-555-0150", "1505 E Empire St, Bloomington, IL 61701", 40.4897, -88.9640, 18, 8, true),
            new Clinic("Champaign Animal Clinic", "217-555-0188", "402 N Prospect Ave, Champaign, IL 61820", 40.1200, -88.2780, 8, 18, false),
            new Clinic("Gateway Emergency Vets", "314-555-0111", "1021 S Grand Blvd, St. Louis, MO 63104", 38.6190, -90.2380, 0, 24, true),
            new Clinic("Lakeshore Animal Hospital", "312-555-0166", "930 N Clark St, Chicago, IL 60610", 41.9000, -87.6310, 8, 20, false));
    private static final ZoneId DIRECTORY_ZONE = ZoneId.of("America/Chicago");

    /** Route destinations the finder knows: "City" or "City, ST". */
    private record City(String name, String state, double lat, double lng) {}
    private static final List<City> CITIES = List.of(new City("Springfield", "IL", 39.7817, -89.6501), new City("Decatur", "IL", 39.8403, -88.9548),
            new City("Bloomington", "IL", 40.4842, -88.9937), new City("Champaign", "IL", 40.1164, -88.2434), new City("Peoria", "IL", 40.6936, -89.5890),
            new City("St. Louis", "MO", 38.6270, -90.1994), new City("Chicago", "IL", 41.8781, -87.6298));

    private static final class DogHealth {
        final List<JSONObject> appointments = new ArrayList<>(), medications = new ArrayList<>(), docs = new ArrayList<>();
        final List<JSONObject> devices = new ArrayList<>();
        JSONObject latest = new JSONObject().put("steps", 0).put("active_minutes", 0).put("resting_hr", JSONObject.NULL);
    }
    private record StoredFile(String mimeType, byte[] data) {}

    private final Store st;
    /** Vet contacts by account and its last reset ("username@resetAt"), so a demo reset starts from the seed again. */
    private final Map<String, List<JSONObject>> vets = new HashMap<>();
    /** By the Dog itself: a demo reset makes new dogs, which start from the seed again. */
    private final Map<Dog, DogHealth> health = new HashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();

    private HealthApi(Store st) { this.st = st; }

    static void register(StubServer s, Store st) {
        HealthApi a = new HealthApi(st);
        s.on("GET", "/api/dogs/active/health-summary", true, r -> a.summary(r.acc));
        s.on("GET", "/api/dogs/active/appointments", true, r -> a.appointments(r.acc));
        s.on("POST", "/api/vets", true, a::addVet);
        s.on("POST", "/api/dogs/active/appointments", true, a::createAppointment);
        s.on("PUT", "/api/appointments/{id}", true, a::setAppointmentStatus);
        s.on("GET", "/api/dogs/active/health-docs", true, r -> a.docs(r.acc));
        s.on("POST", "/api/dogs/active/health-docs", true, a::uploadDoc);
        s.on("GET", "/api/files/{id}", false, a::file);
        s.on("GET", "/api/dogs/active/medications", true, r -> new JSONObject().put("medications", new JSONArray(a.of(st.activeDog(r.acc)).medications)));
        s.on("GET", "/api/vet-finder", true, a::findVets);
        s.on("GET", "/api/dogs/active/wearables", true, r -> a.wearables(r.acc));
    }

    // ---- state and seed ----

    private JSONObject seed(String username) { return Json.obj(Json.obj(st.seed, "health"), username); }

    private List<JSONObject> vets(Account acc) {
        return vets.computeIfAbsent(acc.username + "@" + acc.resetAt, k -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject v : Json.objects(Json.arr(seed(acc.username), "vets"))) out.add(vet(v));
            return out;
        });
    }

    private JSONObject vet(JSONObject v) {
        String clinic = Json.str(v, "clinic_name", "").trim(), name = Json.str(v, "vet_name", "").trim();
        return new JSONObject().put("id", st.nextId()).put("name", clinic.isEmpty() ? name : clinic).put("clinic_name", clinic).put("vet_name", name)
                .put("phone", Json.str(v, "phone", "").trim()).put("address", Json.str(v, "address", "").trim())
                .put("notes", Json.str(v, "notes", "").trim()).put("is_primary", v.optBoolean("is_primary"));
    }

    /** A dog's health records; a seed dog starts with its seed's. */
    private DogHealth of(Dog d) {
        return health.computeIfAbsent(d, k -> {
            DogHealth h = new DogHealth();
            if (d.seedOf == null || !d.seedOf.equals(d.owner)) return h;
            JSONObject s = Json.obj(Json.obj(seed(d.seedOf), "dogs"), d.name);
            List<JSONObject> ownerVets = vets(st.accounts.get(d.seedOf));
            long today = st.today().atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            for (JSONObject a : Json.objects(Json.arr(s, "appointments"))) {
                int vet = a.optInt("vet", -1);
                h.appointments.add(new JSONObject().put("id", st.nextId()).put("title", Json.str(a, "title", ""))
                        .put("status", Json.str(a, "status", "scheduled")).put("at", today + a.optInt("in_days") * 86400L + a.optInt("hour") * 3600L)
                        .put("reminder", a.has("reminder_in_days") ? today + a.optInt("reminder_in_days") * 86400L + a.optInt("hour") * 3600L : -1)
                        .put("location_text", Json.str(a, "location_text", "")).put("notes", Json.str(a, "notes", ""))
                        .put("vet_id", vet >= 0 && vet < ownerVets.size() ? ownerVets.get(vet).getInt("id") : -1));
            }
            for (JSONObject m : Json.objects(Json.arr(s, "medications")))
                h.medications.add(new JSONObject().put("id", st.nextId()).put("name", Json.str(m, "name", "")).put("dose", Json.str(m, "dose", ""))
                        .put("schedule", Json.str(m, "schedule", "")).put("notes", Json.str(m, "notes", ""))
                        .put("next_due_at", m.has("next_due_in_days") ? st.today().plusDays(m.optInt("next_due_in_days")).toString() : ""));
            JSONObject w = Json.obj(s, "wearables");
            for (JSONObject dev : Json.objects(Json.arr(w, "devices")))
                h.devices.add(new JSONObject().put("id", st.nextId()).put("name", Json.str(dev, "name", "")).put("kind", Json.str(dev, "kind", ""))
                        .put("last_sync_at", Instant.ofEpochMilli(st.now() - dev.optInt("synced_hours_ago") * 3_600_000L).truncatedTo(ChronoUnit.SECONDS).toString())
                        .put("battery_pct", dev.has("battery_pct") ? dev.opt("battery_pct") : JSONObject.NULL));
            if (w.optJSONObject("latest") != null) h.latest = Json.copy(w.optJSONObject("latest"));
            return h;
        });
    }

    private static String iso(long seconds) { return Instant.ofEpochSecond(seconds).toString(); }

    /** An appointment as the app reads it: times as ISO-8601 UTC, the vet's clinic and phone. */
    private JSONObject appointment(Account acc, JSONObject a) {
        JSONObject vet = vets(acc).stream().filter(v -> v.getInt("id") == a.getInt("vet_id")).findFirst().orElse(null);
        return new JSONObject().put("id", a.getInt("id")).put("title", a.getString("title")).put("status", a.getString("status"))
                .put("appointment_at", iso(a.getLong("at"))).put("reminder_at", a.getLong("reminder") < 0 ? "" : iso(a.getLong("reminder")))
                .put("location_text", a.getString("location_text")).put("notes", a.getString("notes"))
                .put("clinic_name", vet == null ? "" : vet.getString("name")).put("vet_phone", vet == null ? "" : vet.getString("phone"));
    }

    // ---- summary, vets, appointments ----

    private Object summary(Account acc) {
        Dog d = st.activeDog(acc);
        DogHealth h = of(d);
        long now = st.now() / 1000;
        List<JSONObject> upcoming = new ArrayList<>();
        h.appointments.stream().filter(a -> a.getString("status").equals("scheduled") && a.getLong("at") >= now)
                .sorted(Comparator.comparingLong(a -> a.getLong("at"))).forEach(a -> upcoming.add(appointment(acc, a)));
        List<JSONObject> active = new ArrayList<>();
        for (JSONObject m : h.medications) if (!m.getString("next_due_at").isEmpty()) active.add(m);
        return new JSONObject().put("dog_name", d.name).put("upcoming_appointments", new JSONArray(upcoming))
                .put("active_medications", new JSONArray(active)).put("document_count", h.docs.size());
    }

    private JSONObject appointments(Account acc) {
        Dog d = st.activeDog(acc);
        List<JSONObject> list = new ArrayList<>();
        of(d).appointments.stream().sorted(Comparator.comparingLong(a -> a.getLong("at"))).forEach(a -> list.add(appointment(acc, a)));
        return new JSONObject().put("dog_name", d.name).put("vets", new JSONArray(vets(acc))).put("appointments", new JSONArray(list));
    }

    private Object addVet(Req r) {
        if (r.str("clinic_name").isEmpty() && r.str("vet_name").isEmpty()) throw Api.bad("Clinic or vet name is required.");
        JSONObject v = vet(r.json());
        if (v.getBoolean("is_primary")) for (JSONObject o : vets(r.acc)) o.put("is_primary", false);
        vets(r.acc).add(v);
        return appointments(r.acc);
    }

    private static long unix(String s, String error) {
        try { return Long.parseLong(s); } catch (NumberFormatException e) { throw Api.bad(error); }
    }

    private Object createAppointment(Req r) {
        Dog d = st.activeDog(r.acc);
        long at = unix(r.str("appointment_at"), "When must be a unix timestamp in seconds.");
        long reminder = r.str("reminder_at").isEmpty() ? -1 : unix(r.str("reminder_at"), "Remind me at must be a unix timestamp in seconds.");
        int vetId = -1;
        if (r.json().opt("vet_id") instanceof Number n) {
            vetId = n.intValue();
            int id = vetId;
            if (vets(r.acc).stream().noneMatch(v -> v.getInt("id") == id)) throw Api.bad("That vet is not in your contacts.");
        }
        of(d).appointments.add(new JSONObject().put("id", st.nextId()).put("title", r.str("title")).put("status", "scheduled").put("at", at)
                .put("reminder", reminder).put("location_text", r.str("location_text")).put("notes", r.str("notes")).put("vet_id", vetId));
        return new Res(201, appointments(r.acc));
    }

    private Object setAppointmentStatus(Req r) {
        String status = r.str("status");
        if (!status.equals("completed") && !status.equals("cancelled")) throw Api.bad("Status must be completed or cancelled.");
        for (Dog d : st.dogsOf(r.acc))
            for (JSONObject a : of(d).appointments)
                if (a.getInt("id") == r.id()) {
                    a.put("status", status);
                    return appointments(r.acc);
                }
        throw new ApiError(404, "Appointment not found.");
    }

    // ---- documents and files ----

    private Object docs(Account acc) {
        List<JSONObject> docs = new ArrayList<>(of(st.activeDog(acc)).docs);
        Collections.reverse(docs);
        JSONArray types = new JSONArray();
        for (String[] t : DOC_TYPES) types.put(new JSONObject().put("key", t[0]).put("label", t[1]));
        return new JSONObject().put("docs", new JSONArray(docs)).put("doc_types", types);
    }

    private Object uploadDoc(Req r) {
        Dog d = st.activeDog(r.acc);
        Map<String, String> fields = new HashMap<>();
        Req.Part file = null;
        for (Req.Part p : r.parts()) {
            if ("file".equals(p.name()) && p.fileName() != null) file = p;
            else fields.put(p.name(), p.text().trim());
        }
        if (file == null) throw Api.bad("Choose a file to upload.");
        if (file.data().length == 0) throw Api.bad("The file is empty.");
        String type = fields.getOrDefault("doc_type", "");
        if (Arrays.stream(DOC_TYPES).noneMatch(t -> t[0].equals(type))) throw Api.bad("Choose a document type.");
        int fileId = st.nextId();
        files.put(fileId, new StoredFile(file.contentType(), file.data()));
        String title = fields.getOrDefault("title", "");
        JSONObject doc = new JSONObject().put("id", st.nextId()).put("doc_type", type).put("title", title.isEmpty() ? file.fileName() : title)
                .put("provider", fields.getOrDefault("provider", "")).put("notes", fields.getOrDefault("notes", ""))
                .put("file_name", file.fileName()).put("mime_type", file.contentType()).put("file_url", "/api/files/" + fileId)
                .put("uploaded_at", st.nowIso());
        of(d).docs.add(doc);
        return new Res(201, new JSONObject().put("doc", doc).put("message", "Document uploaded."));
    }

    /** An uploaded file as it was sent; its link opens without a token. */
    private Object file(Req r) {
        StoredFile f = files.get(r.id());
        if (f == null) throw new ApiError(404, "Not found.");
        return new Raw(f.mimeType(), f.data());
    }

    // ---- medications, wearables ----

    private Object wearables(Account acc) {
        DogHealth h = of(st.activeDog(acc));
        return new JSONObject().put("devices", new JSONArray(h.devices)).put("latest", h.latest);
    }

    // ---- vet finder ----

    private static double coordinate(Req r, String key, double limit) {
        try {
            double v = Double.parseDouble(r.query(key));
            if (Math.abs(v) <= limit) return v;
        } catch (NumberFormatException e) { /* answered below */ }
        throw Api.bad("lat and lng are required.");
    }

    /** Great-circle distance in miles. */
    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 3958.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Miles from a point to the straight route between two others (flat projection around the point, fine for a few hundred miles). */
    private static double milesFromRoute(double lat, double lng, double lat1, double lng1, double lat2, double lng2) {
        double k = Math.cos(Math.toRadians(lat));
        double x1 = (lng1 - lng) * k, y1 = lat1 - lat, x2 = (lng2 - lng) * k, y2 = lat2 - lat;
        double dx = x2 - x1, dy = y2 - y1, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(x1 * dx + y1 * dy) / len));
        double px = x1 + t * dx, py = y1 + t * dy;
        return miles(lat, lng, lat + py, lng + px / k);
    }

    private static boolean openAt(Clinic c, int hour) {
        if (c.opens() == 0 && c.closes() == 24) return true;
        return c.opens() < c.closes() ? hour >= c.opens() && hour < c.closes() : hour >= c.opens() || hour < c.closes();
    }

    /** Clinics within the radius of the point (or of the route to the destination), nearest first. */
    private Object findVets(Req r) {
        double lat = coordinate(r, "lat", 90), lng = coordinate(r, "lng", 180);
        int radius;
        try { radius = r.query("radius_miles").isEmpty() ? 50 : Integer.parseInt(r.query("radius_miles")); }
        catch (NumberFormatException e) { throw Api.bad("radius_miles must be a whole number."); }
        if (radius <= 0) throw Api.bad("radius_miles must be a whole number.");
        boolean afterHours = r.query("after_hours").equals("true");
        String dest = r.query("destination").trim();
        City to = null;
        if (!dest.isEmpty()) {
            String[] parts = dest.split(",");
            String name = parts[0].trim(), state = parts.length > 1 ? parts[1].trim() : "";
            to = CITIES.stream().filter(c -> c.name().equalsIgnoreCase(name) && (state.isEmpty() || c.state().equalsIgnoreCase(state))).findFirst()
                    .orElseThrow(() -> Api.bad("Could not find that destination. Try a city name."));
        }
        int hour = Instant.ofEpochMilli(st.now()).atZone(DIRECTORY_ZONE).getHour();
        List<JSONObject> out = new ArrayList<>();
        for (Clinic c : DIRECTORY) {
            if (afterHours && !c.afterHours()) continue;
            double away = to == null ? miles(lat, lng, c.lat(), c.lng()) : milesFromRoute(c.lat(), c.lng(), lat, lng, to.lat(), to.lng());
            if (away > radius) continue;
            out.add(new JSONObject().put("name", c.name()).put("phone", c.phone()).put("address", c.address()).put("lat", c.lat()).put("lng", c.lng())
                    .put("distance_miles", Math.round(miles(lat, lng, c.lat(), c.lng()) * 10) / 10.0).put("open_now", openAt(c, hour))
                    .put("after_hours", c.afterHours()));
        }
        out.sort(Comparator.comparingDouble(o -> o.getDouble("distance_miles")));
        return new JSONObject().put("vets", new JSONArray(out));
    }
}
