// Stand-in of the TaldaVio Companion app's backend for local runs and tests: the in-memory state,
// loaded from the start-up configuration src/main/resources/stub-seed.json (also what a demo reset restores).
package stub;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.LongSupplier;
import org.json.JSONArray;
import org.json.JSONObject;

final class Store {
    /** What an account may do with a dog: role shown to the app, permission "edit" or "view", optional last day. */
    record Grant(String role, String permission, String endsAt) {}
    static final Grant OWNER = new Grant("owner", "edit", "");

    /** Per-user state: credentials, profile, the dogs it can reach and the active one, plans, inbox, feedback. */
    static final class Account {
        final int id; final String username; final boolean demo;
        String password, displayName; JSONObject profile;
        final Map<Integer, Grant> access = new TreeMap<>();
        Integer activeDogId; long resetAt;
        final Set<String> plans = new LinkedHashSet<>();
        final List<JSONObject> notifications = new ArrayList<>(), feedback = new ArrayList<>();
        final Map<String, Boolean> prefs = new LinkedHashMap<>();
        final Map<String, Integer> seedIds = new HashMap<>(); // seed item -> id, so a demo reset brings back the same ids
        Account(int id, String username, boolean demo) { this.id = id; this.username = username; this.demo = demo; }
    }

    static final class Dog {
        final int id; final String code; String owner; final String seedOf;
        String name, breed, dob, lifecycle, chip, notes, allergies, tasks, foundInstructions;
        Double weight; boolean flag;
        final List<JSONObject> logs = new ArrayList<>(), views = new ArrayList<>(), reports = new ArrayList<>();
        Dog(int id, String code, String owner, String seedOf) { this.id = id; this.code = code; this.owner = owner; this.seedOf = seedOf; }
    }

    static final class Invite {
        final int id, dogId; final String to, role, permission, endsAt, ownerUsername, ownerDisplayName; String status = "pending";
        Invite(int id, int dogId, String to, JSONObject s) {
            this.id = id; this.dogId = dogId; this.to = to;
            role = Json.str(s, "role", "co_handler"); permission = Json.str(s, "permission_level", "view");
            endsAt = Json.str(s, "access_ends_at", ""); ownerUsername = s.getString("owner_username");
            ownerDisplayName = Json.str(s, "owner_display_name", ownerUsername);
        }
    }

    static final class Transfer {
        final int id, dogId; final String from, to, createdAt; String status = "pending";
        Transfer(int id, int dogId, String from, String to, String createdAt) {
            this.id = id; this.dogId = dogId; this.from = from; this.to = to; this.createdAt = createdAt;
        }
    }

    final JSONObject seed;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<Integer, Dog> dogs = new TreeMap<>();
    final Map<Integer, Invite> invites = new TreeMap<>();
    final Map<Integer, Transfer> transfers = new TreeMap<>();
    LongSupplier clock = System::currentTimeMillis;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, String> codes = new HashMap<>();
    private int nextId = 1;

    Store(JSONObject seed) {
        this.seed = seed;
        for (JSONObject a : Json.objects(seed.getJSONArray("accounts"))) {
            Account acc = new Account(nextId(), a.getString("username"), a.optBoolean("demo"));
            accounts.put(acc.username, acc);
            applySeed(acc, a);
        }
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/stub-seed.json")) {
            if (in == null) throw new IllegalStateException("stub-seed.json missing from the classpath");
            return new Store(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    int nextId() { return nextId++; }
    long now() { return clock.getAsLong(); }
    String nowIso() { return Instant.ofEpochMilli(now()).truncatedTo(ChronoUnit.SECONDS).toString(); }
    LocalDate today() { return Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate(); }
    String token() { byte[] b = new byte[24]; random.nextBytes(b); return HexFormat.of().formatHex(b); }
    /** A dog's public-page code: random, and kept for its id (so a demo reset keeps printed QR codes working). */
    private String code(int dogId) {
        return codes.computeIfAbsent(dogId, k -> { byte[] b = new byte[5]; random.nextBytes(b); return HexFormat.of().formatHex(b); });
    }

    // ---- sessions ----

    Account login(String username, String password) {
        Account acc = accounts.get(username);
        return acc != null && acc.password.equals(password) ? acc : null;
    }

    Account authenticate(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7) || header.substring(7).isBlank())
            throw new StubServer.ApiError(401, "Sign in required.");
        Account acc = accounts.get(tokens.get(header.substring(7).trim()));
        if (acc == null) throw new StubServer.ApiError(401, "Your session has expired. Please sign in again.");
        if (acc.demo && demoMinutesLeft(acc) <= 0) resetDemo(acc);
        return acc;
    }

    // ---- demo mode ----

    long resetIntervalMs() { return seed.optLong("demo_reset_minutes", 60) * 60_000L; }

    /** Minutes until the automatic reset (rounded up); 0 or less once it is due; 0 for a non-demo account. */
    int demoMinutesLeft(Account acc) {
        return acc.demo ? (int) Math.ceil((acc.resetAt + resetIntervalMs() - now()) / 60_000.0) : 0;
    }

    void resetDemo(Account acc) {
        Set<Integer> gone = new HashSet<>();
        dogs.values().removeIf(d -> (acc.username.equals(d.seedOf) || acc.username.equals(d.owner)) && gone.add(d.id));
        for (Account a : accounts.values()) {
            a.access.keySet().removeAll(gone);
            if (a.activeDogId != null && !a.access.containsKey(a.activeDogId)) a.activeDogId = firstDog(a);
        }
        invites.values().removeIf(i -> i.to.equals(acc.username) || gone.contains(i.dogId));
        transfers.values().removeIf(t -> t.to.equals(acc.username) || t.from.equals(acc.username) || gone.contains(t.dogId));
        for (JSONObject a : Json.objects(seed.getJSONArray("accounts"))) if (a.getString("username").equals(acc.username)) applySeed(acc, a);
    }

    /** Puts an account back to its seed: password, profile, own dogs (with logs), pending invites and transfers. */
    private void applySeed(Account acc, JSONObject a) {
        acc.password = a.getString("password");
        acc.displayName = Json.str(a, "display_name", acc.username);
        acc.profile = Json.copy(Json.obj(a, "profile"));
        acc.access.clear(); acc.activeDogId = null; acc.plans.clear(); acc.notifications.clear(); acc.feedback.clear();
        for (String k : List.of("access", "care", "admin", "general")) acc.prefs.put(k, true);
        for (JSONObject n : Json.objects(Json.arr(a, "notifications"))) {
            notify(acc, n.getString("category"), n.getString("title"), Json.str(n, "body", ""));
            acc.notifications.get(0).put("action_url", Json.str(n, "action_url", ""));
        }
        acc.resetAt = now();
        JSONArray seedDogs = Json.arr(a, "dogs"), inv = Json.arr(a, "incoming_invites"), tr = Json.arr(a, "incoming_transfers");
        for (int i = 0; i < seedDogs.length(); i++) {
            JSONObject s = seedDogs.getJSONObject(i);
            Dog d = newDog(seedId(acc, "dog" + i), acc.username, acc.username, s);
            acc.access.put(d.id, OWNER);
            if (s.optBoolean("active")) acc.activeDogId = d.id;
            JSONArray logs = Json.arr(s, "logs");
            for (int j = 0; j < logs.length(); j++) {
                JSONObject log = Json.copy(logs.getJSONObject(j));
                log.put("log_date", today().minusDays(log.optInt("days_ago")).toString()).remove("days_ago");
                d.logs.add(log.put("id", seedId(acc, "log" + i + "." + j)));
                fillLog(d, log);
            }
        }
        if (acc.activeDogId == null) acc.activeDogId = firstDog(acc);
        for (int i = 0; i < inv.length(); i++) {
            JSONObject s = Json.copy(inv.getJSONObject(i));
            if (!s.isNull("access_ends_in_days")) s.put("access_ends_at", today().plusDays(s.getInt("access_ends_in_days")).toString());
            Dog d = newDog(seedId(acc, "invite-dog" + i), s.getString("owner_username"), acc.username, s.getJSONObject("dog"));
            Invite invite = new Invite(seedId(acc, "invite" + i), d.id, acc.username, s);
            invites.put(invite.id, invite);
            notify(acc, "access", "Dog access invite", invite.ownerDisplayName + " invited you to " + d.name + " as " + invite.role.replace('_', ' ') + ".");
        }
        for (int i = 0; i < tr.length(); i++) {
            JSONObject s = tr.getJSONObject(i);
            Dog d = newDog(seedId(acc, "transfer-dog" + i), s.getString("from_username"), acc.username, s.getJSONObject("dog"));
            Transfer t = new Transfer(seedId(acc, "transfer" + i), d.id, d.owner, acc.username, nowIso());
            transfers.put(t.id, t);
            notify(acc, "access", "Dog transfer request", t.from + " wants to transfer " + d.name + " to you.");
        }
    }

    private int seedId(Account acc, String key) { return acc.seedIds.computeIfAbsent(key, k -> nextId()); }

    Dog newDog(int id, String owner, String seedOf, JSONObject s) {
        Dog d = new Dog(id, code(id), owner, seedOf);
        d.name = s.getString("name"); d.breed = Json.str(s, "breed", ""); d.dob = Json.str(s, "date_of_birth", "");
        d.lifecycle = Json.str(s, "lifecycle_status", "in_training"); d.chip = Json.str(s, "chip_number", "");
        d.notes = Json.str(s, "notes", ""); d.allergies = Json.str(s, "critical_allergies", "");
        d.tasks = Json.str(s, "service_tasks", ""); d.foundInstructions = Json.str(s, "found_dog_instructions", "");
        d.weight = s.has("weight") && !s.isNull("weight") ? s.getDouble("weight") : null;
        dogs.put(d.id, d);
        return d;
    }

    /** Completes a log entry: its dog and the nullable keys the app expects. */
    void fillLog(Dog d, JSONObject log) {
        log.put("dog_id", d.id);
        for (String k : List.of("location_city_state", "location_type", "photo_url")) if (!log.has(k)) log.put(k, JSONObject.NULL);
    }

    // ---- dogs and access ----

    Integer firstDog(Account acc) {
        return acc.access.keySet().stream().filter(id -> grant(acc, id) != null).findFirst().orElse(null);
    }

    /** The account's live grant on a dog, or null (none, dog gone, or access ended before today). */
    Grant grant(Account acc, int dogId) {
        Grant g = acc.access.get(dogId);
        if (g == null || !dogs.containsKey(dogId)) return null;
        return g.endsAt().isBlank() || !LocalDate.parse(g.endsAt().substring(0, 10)).isBefore(today()) ? g : null;
    }

    Dog dogFor(Account acc, int dogId) {
        if (grant(acc, dogId) == null) throw new StubServer.ApiError(403, "You do not have access to that dog.");
        return dogs.get(dogId);
    }

    /** The active dog, falling back to the first reachable one when it went away; null when there is none. */
    Dog activeDogOrNull(Account acc) {
        if (acc.activeDogId == null || grant(acc, acc.activeDogId) == null) acc.activeDogId = firstDog(acc);
        return acc.activeDogId == null ? null : dogs.get(acc.activeDogId);
    }

    Dog activeDog(Account acc) {
        Dog d = activeDogOrNull(acc);
        if (d == null) throw new StubServer.ApiError(404, "No active dog.");
        return d;
    }

    List<Dog> dogsOf(Account acc) {
        List<Dog> out = new ArrayList<>();
        for (int id : acc.access.keySet()) if (grant(acc, id) != null) out.add(dogs.get(id));
        return out;
    }

    void notify(Account acc, String category, String title, String body) {
        acc.notifications.add(0, new JSONObject().put("id", nextId()).put("category", category).put("title", title)
                .put("body", body).put("action_url", "").put("is_read", false).put("created_at", nowIso()));
    }
}
