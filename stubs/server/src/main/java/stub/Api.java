// Stand-in of the TaldaVio Companion app's backend for local runs and tests: the sign-in, dashboard, demo, dog,
// public page, QR, access, profile, billing and feedback endpoints, working on the in-memory Store.
package stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

final class Api {
    private static final List<String> PROFILE_KEYS = List.of("public_email", "phone", "facebook_url", "backup_contact_name",
            "backup_contact_phone", "home_street", "home_apt", "home_city", "home_state", "home_zip", "public_notes", "sms_phone");
    private final Store st;

    private Api(Store st) { this.st = st; }

    static void register(StubServer s, Store st) {
        Api a = new Api(st);
        // Auth, session, settings
        s.on("POST", "/api/auth/login", false, a::login);
        s.on("POST", "/api/auth/logout", true, r -> { st.tokens.remove(r.header("Authorization").substring(7).trim()); return ok(); });
        s.on("GET", "/api/dashboard", true, a::dashboard);
        s.on("POST", "/api/me/password", true, a::changePassword);
        s.on("GET", "/api/app/version", false, a::version);
        // Demo mode
        s.on("GET", "/api/demo/status", true, r -> new JSONObject().put("status", a.demoStatus(r.acc)));
        s.on("POST", "/api/demo/reset", true, a::demoReset);
        // Dogs, profile, public page, QR, access
        s.on("POST", "/api/dogs", true, a::createDog);
        s.on("PUT", "/api/dogs/active", true, a::setActiveDog);
        s.on("GET", "/api/dogs/active/profile", true, r -> dogProfile(st.activeDog(r.acc)));
        s.on("PUT", "/api/dogs/active/profile", true, a::updateDogProfile);
        s.on("GET", "/api/dogs/active/public-profile", true, r -> a.publicProfile(r.baseUrl(), st.activeDog(r.acc), r.acc));
        s.on("GET", "/api/dogs/active/qr-tracking", true, a::qrTracking);
        s.on("GET", "/api/dogs/active/access", true, r -> a.dogAccess(r.acc));
        s.on("POST", "/api/dog-access/transfers/{id}/respond", true, a::respondTransfer);
        s.on("POST", "/api/dog-access/invites/{id}/respond", true, a::respondInvite);
        s.on("GET", "/api/notifications", true, r -> a.notifications(r.acc));
        NotificationsApi.register(s, a::notifications);
        s.on("GET", "/public/dogs/{code}", false, a::publicPage);
        s.on("POST", "/public/dogs/{code}/found", false, a::foundReport);
        // Handler profile, billing, feedback
        s.on("GET", "/api/profile", true, r -> profile(r.acc));
        s.on("PUT", "/api/profile", true, a::saveProfile);
        s.on("GET", "/api/billing/services", true, r -> a.billingServices(r.acc));
        s.on("POST", "/api/billing/checkout", true, a::checkout);
        s.on("POST", "/api/feedback", true, a::feedback);
        TrainingApi.register(s, st);
        HealthApi.register(s, st);
        GoalsApi.register(s, st);
    }

    // ---- helpers ----

    static JSONObject ok() { return new JSONObject().put("ok", true); }
    static ApiError bad(String message) { return new ApiError(400, message); }
    static Object orNull(Object o) { return o == null ? JSONObject.NULL : o; }
    static String blankToNull(String s) { return s == null || s.isBlank() ? null : s; }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** "" or a valid yyyy-MM-dd date. */
    static String date(String s) {
        if (s.isEmpty()) return "";
        try { return LocalDate.parse(s).toString(); } catch (DateTimeParseException e) { throw bad("Date of birth must be YYYY-MM-DD."); }
    }

    static Double weight(Object o) {
        if (o == null || o == JSONObject.NULL || "".equals(o.toString().trim())) return null;
        double w;
        try { w = o instanceof Number n ? n.doubleValue() : Double.parseDouble(o.toString().trim()); }
        catch (NumberFormatException e) { throw bad("Weight must be a number."); }
        if (!(w > 0 && w < 1000)) throw bad("Weight must be a positive number.");
        return w;
    }

    static boolean accept(Req r) {
        if (r.json().opt("accept") instanceof Boolean b) return b;
        throw bad("accept must be true or false.");
    }

    // ---- auth, session, settings ----

    static JSONObject me(Account acc) {
        return new JSONObject().put("id", acc.id).put("username", acc.username).put("display_name", acc.displayName);
    }

    private Object login(Req r) {
        String user = r.str("username"), pass = Json.str(r.json(), "password", "");
        if (user.isEmpty() || pass.isBlank()) throw bad("Username and password are required.");
        Account acc = st.login(user, pass);
        if (acc == null) throw new ApiError(401, "Invalid username or password.");
        String token = st.token();
        st.tokens.put(token, acc.username);
        return new JSONObject().put("token", token).put("me", me(acc));
    }

    private Object dashboard(Req r) {
        String q = r.query("dog_id");
        Dog d;
        try { d = q.isEmpty() ? st.activeDogOrNull(r.acc) : st.dogFor(r.acc, Integer.parseInt(q)); }
        catch (NumberFormatException e) { throw bad("dog_id must be a number."); }
        List<JSONObject> logs = d == null ? new ArrayList<>() : Json.newestFirst(d.logs, "log_date");
        return dogs(r.acc).put("me", me(r.acc)).put("recent_logs", new JSONArray(logs.subList(0, Math.min(10, logs.size()))));
    }

    private Object changePassword(Req r) {
        String cur = Json.str(r.json(), "current_password", ""), next = Json.str(r.json(), "new_password", "");
        if (cur.isEmpty() || next.isEmpty()) throw bad("Current and new password are required.");
        if (!cur.equals(r.acc.password)) throw bad("Current password is incorrect.");
        r.acc.password = next;
        return new JSONObject().put("message", "Password updated.");
    }

    private Object version(Req r) {
        JSONObject v = Json.obj(st.seed, "app_version");
        return new JSONObject().put("version_code", v.optInt("version_code")).put("version_name", Json.str(v, "version_name", ""))
                .put("notes", Json.str(v, "notes", ""));
    }

    // ---- demo mode ----

    private int demoStatus(Account acc) { return acc.demo ? Math.max(1, st.demoMinutesLeft(acc)) : 0; }

    private Object demoReset(Req r) {
        if (!r.acc.demo) throw new ApiError(403, "Only demo accounts can be reset.");
        st.resetDemo(r.acc);
        return new JSONObject().put("message", "Demo data reset.").put("status", demoStatus(r.acc));
    }

    // ---- dogs ----

    JSONObject dogs(Account acc) {
        JSONArray list = new JSONArray();
        for (Dog d : st.dogsOf(acc))
            list.put(new JSONObject().put("id", d.id).put("name", d.name).put("breed", orNull(blankToNull(d.breed)))
                    .put("access_role", st.grant(acc, d.id).role()).put("lifecycle_status", orNull(blankToNull(d.lifecycle)))
                    .put("date_of_birth", orNull(blankToNull(d.dob))));
        Dog active = st.activeDogOrNull(acc);
        return new JSONObject().put("dogs", list).put("active_dog_id", active == null ? JSONObject.NULL : active.id);
    }

    private Object createDog(Req r) {
        String name = r.str("name");
        if (name.isEmpty()) throw bad("Dog name is required.");
        Dog d = st.newDog(st.nextId(), r.acc.username, null, new JSONObject().put("name", name).put("breed", r.str("breed"))
                .put("date_of_birth", date(r.str("date_of_birth"))).put("notes", r.str("notes")));
        r.acc.access.put(d.id, Store.OWNER);
        r.acc.activeDogId = d.id;
        return new Res(201, dogs(r.acc).put("id", d.id));
    }

    private Object setActiveDog(Req r) {
        int id = r.json().optInt("dog_id", Integer.MIN_VALUE);
        if (id == Integer.MIN_VALUE) throw bad("dog_id is required.");
        st.dogFor(r.acc, id);
        r.acc.activeDogId = id;
        return new JSONObject().put("active_dog_id", id);
    }

    static JSONObject dogProfile(Dog d) {
        return new JSONObject().put("id", d.id).put("name", d.name).put("breed", d.breed).put("chip_number", d.chip)
                .put("weight", orNull(d.weight)).put("date_of_birth", d.dob).put("notes", d.notes).put("flag", d.flag);
    }

    private Object updateDogProfile(Req r) {
        Dog d = st.activeDog(r.acc);
        if (!"edit".equals(st.grant(r.acc, d.id).permission())) throw new ApiError(403, "You can view this dog but not edit it.");
        String name = r.str("name");
        if (name.isEmpty()) throw bad("Name is required.");
        Double w = weight(r.json().opt("weight"));
        String dob = date(r.str("date_of_birth"));
        d.name = name; d.breed = r.str("breed"); d.chip = r.str("chip_number"); d.weight = w; d.dob = dob;
        d.notes = r.str("notes"); d.flag = r.json().optBoolean("flag", d.flag);
        return new JSONObject().put("message", "Dog profile saved.").put("profile", dogProfile(d));
    }

    // ---- public page, QR tracking ----

    private JSONObject publicProfile(String base, Dog d, Account viewer) {
        Account owner = st.accounts.get(d.owner);
        JSONObject p = owner == null ? new JSONObject() : owner.profile;
        String url = base + "/public/dogs/" + d.code;
        String badge = switch (d.lifecycle) {
            case "working" -> "Service Dog"; case "in_training" -> "Service Dog in Training";
            case "prospect" -> "Service Dog Candidate"; default -> "Companion Dog";
        };
        return new JSONObject().put("dog_id", d.id).put("public_url", url).put("qr_url", url + "?src=qr").put("name", d.name)
                .put("breed", d.breed).put("access_role", viewer == null ? "" : st.grant(viewer, d.id).role()).put("support_badge", badge)
                .put("handler_name", owner == null ? d.owner : owner.displayName).put("handler_phone", Json.str(p, "phone", ""))
                .put("handler_email", Json.str(p, "public_email", "")).put("backup_contact_name", Json.str(p, "backup_contact_name", ""))
                .put("backup_contact_phone", Json.str(p, "backup_contact_phone", "")).put("public_notes", Json.str(p, "public_notes", ""))
                .put("found_dog_instructions", d.foundInstructions).put("critical_allergies", d.allergies)
                .put("service_tasks", d.tasks).put("profile_photo_url", "");
    }

    private Dog byCode(String code) {
        return st.dogs.values().stream().filter(d -> d.code.equals(code)).findFirst().orElseThrow(() -> new ApiError(404, "Not found."));
    }

    /** The page a QR code or shared link opens; every opening is recorded as a view. */
    private Object publicPage(Req r) {
        Dog d = byCode(r.group(1));
        String ua = r.header("User-Agent"), ref = r.header("Referer");
        d.views.add(0, new JSONObject().put("viewed_at", st.nowIso()).put("device", ua.isBlank() ? "Unknown device" : ua.substring(0, Math.min(120, ua.length())))
                .put("referrer", "qr".equals(r.query("src")) ? "qr_scan" : ref.isBlank() ? "direct" : ref));
        if (d.views.size() > 500) d.views.remove(d.views.size() - 1);
        JSONObject p = publicProfile(r.baseUrl(), d, null);
        StringBuilder h = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>").append(esc(d.name))
                .append("</title></head><body><h1>").append(esc(d.name)).append("</h1><p>").append(esc(p.getString("support_badge")))
                .append(d.breed.isEmpty() ? "" : " &middot; " + esc(d.breed)).append("</p>");
        String[][] rows = {{"Service tasks", "service_tasks"}, {"Critical allergies", "critical_allergies"}, {"If found", "found_dog_instructions"},
                {"Handler", "handler_name"}, {"Phone", "handler_phone"}, {"Email", "handler_email"}, {"Backup contact", "backup_contact_name"},
                {"Backup phone", "backup_contact_phone"}, {"Notes", "public_notes"}};
        for (String[] row : rows)
            if (!p.getString(row[1]).isBlank()) h.append("<p><b>").append(row[0]).append(":</b> ").append(esc(p.getString(row[1]))).append("</p>");
        return h.append("<h2>Found this dog?</h2><form method=\"post\" action=\"/public/dogs/").append(d.code).append("/found\">")
                .append("<input name=\"finder_name\" placeholder=\"Your name\"> <input name=\"finder_phone\" placeholder=\"Your phone\"> ")
                .append("<input name=\"location_text\" placeholder=\"Where is the dog?\"><br><textarea name=\"message\"></textarea><br>")
                .append("<button>Send to the handler</button></form></body></html>").toString();
    }

    private Object foundReport(Req r) {
        Dog d = byCode(r.group(1));
        if (r.str("message").isEmpty()) throw bad("Please add a message for the handler.");
        JSONObject rep = new JSONObject().put("id", st.nextId()).put("reported_at", st.nowIso()).put("finder_name", r.str("finder_name"))
                .put("finder_phone", r.str("finder_phone")).put("message", r.str("message")).put("location_text", r.str("location_text"));
        d.reports.add(0, rep);
        Account owner = st.accounts.get(d.owner);
        if (owner != null) st.notify(owner, "care", "Found-dog report for " + d.name, rep.getString("message"));
        return r.contentType().startsWith("application/x-www-form-urlencoded")
                ? new Res(201, "<!doctype html><html><body><p>Thank you. The handler has been told.</p></body></html>")
                : new Res(201, new JSONObject().put("message", "Report sent to the handler.").put("report", rep));
    }

    private Object qrTracking(Req r) {
        Dog d = st.activeDog(r.acc);
        return new JSONObject().put("dog_id", d.id).put("dog_name", d.name).put("public_url", r.baseUrl() + "/public/dogs/" + d.code)
                .put("total_views", d.views.size()).put("last_viewed", d.views.isEmpty() ? "" : d.views.get(0).getString("viewed_at"))
                .put("recent_views", new JSONArray(d.views.subList(0, Math.min(20, d.views.size())))).put("found_dog_reports", new JSONArray(d.reports));
    }

    // ---- dog access: transfers and invites ----

    private JSONObject dogAccess(Account acc) {
        Dog d = st.activeDogOrNull(acc);
        JSONArray list = new JSONArray();
        for (Store.Transfer t : st.transfers.values())
            if (t.to.equals(acc.username) || t.from.equals(acc.username) || (d != null && t.dogId == d.id))
                list.put(new JSONObject().put("id", t.id).put("dog_id", t.dogId).put("dog_name", st.dogs.containsKey(t.dogId) ? st.dogs.get(t.dogId).name : "")
                        .put("from_username", t.from).put("to_username", t.to).put("status", t.status).put("created_at", t.createdAt));
        return new JSONObject().put("dog", d == null ? JSONObject.NULL : new JSONObject().put("id", d.id).put("name", d.name)
                .put("owner_username", d.owner).put("lifecycle_status", d.lifecycle)).put("transfers", list);
    }

    private Object respondTransfer(Req r) {
        Store.Transfer t = st.transfers.get(r.id());
        String me = r.acc.username;
        if (t == null || !(t.to.equals(me) || t.from.equals(me))) throw new ApiError(404, "Transfer not found.");
        if (!t.to.equals(me)) throw new ApiError(403, "Only the receiving handler can answer this transfer.");
        if (!t.status.equals("pending")) throw new ApiError(409, "That transfer was already answered.");
        boolean yes = accept(r);
        t.status = yes ? "accepted" : "declined";
        Dog d = st.dogs.get(t.dogId);
        if (yes && d != null) {
            Account prev = st.accounts.get(d.owner);
            if (prev != null) { prev.access.remove(d.id); st.activeDogOrNull(prev); }
            d.owner = me;
            r.acc.access.put(d.id, Store.OWNER);
            if (r.acc.activeDogId == null) r.acc.activeDogId = d.id;
        }
        return dogAccess(r.acc);
    }

    private Object respondInvite(Req r) {
        Store.Invite i = st.invites.get(r.id());
        if (i == null || !i.to.equals(r.acc.username)) throw new ApiError(404, "Invite not found.");
        if (!i.status.equals("pending")) throw new ApiError(409, "That invite was already answered.");
        boolean yes = accept(r);
        if (yes && !i.endsAt.isBlank() && LocalDate.parse(i.endsAt.substring(0, 10)).isBefore(st.today()))
            throw new ApiError(409, "That invite has expired.");
        i.status = yes ? "accepted" : "declined";
        if (yes && st.dogs.containsKey(i.dogId)) {
            r.acc.access.put(i.dogId, new Store.Grant(i.role, i.permission, i.endsAt));
            if (r.acc.activeDogId == null) r.acc.activeDogId = i.dogId;
        }
        return notifications(r.acc);
    }

    JSONObject notifications(Account acc) {
        JSONArray visible = new JSONArray(), pending = new JSONArray();
        int hidden = 0, unread = 0, visibleUnread = 0;
        for (JSONObject n : acc.notifications) {
            boolean show = acc.prefs.getOrDefault(n.getString("category"), true), isUnread = !n.getBoolean("is_read");
            if (isUnread) unread++;
            if (show) { visible.put(n); if (isUnread) visibleUnread++; } else hidden++;
        }
        for (Store.Invite i : st.invites.values())
            if (i.to.equals(acc.username) && i.status.equals("pending"))
                pending.put(new JSONObject().put("id", i.id).put("dog_name", st.dogs.containsKey(i.dogId) ? st.dogs.get(i.dogId).name : "")
                        .put("role", i.role).put("permission_level", i.permission).put("access_ends_at", i.endsAt)
                        .put("owner_display_name", i.ownerDisplayName).put("owner_username", i.ownerUsername));
        Dog d = st.activeDogOrNull(acc);
        return new JSONObject().put("username", acc.username).put("active_dog_id", d == null ? JSONObject.NULL : d.id)
                .put("hidden_count", hidden).put("unread_count", unread).put("visible_unread_count", visibleUnread)
                .put("notifications", visible).put("pending_invites", pending).put("preferences", new JSONObject(acc.prefs));
    }

    // ---- handler profile ----

    static JSONObject profile(Account acc) {
        JSONObject o = new JSONObject().put("username", acc.username).put("display_name", acc.displayName)
                .put("sms_enabled", acc.profile.optBoolean("sms_enabled"));
        for (String k : PROFILE_KEYS) o.put(k, Json.str(acc.profile, k, ""));
        return o;
    }

    private Object saveProfile(Req r) {
        JSONObject in = r.json(), next = Json.copy(r.acc.profile);
        for (String k : PROFILE_KEYS) if (in.has(k)) next.put(k, r.str(k));
        if (in.has("sms_enabled")) next.put("sms_enabled", in.optBoolean("sms_enabled"));
        next.put("home_state", Json.str(next, "home_state", "").toUpperCase(Locale.ROOT));
        String name = in.has("display_name") ? r.str("display_name") : r.acc.displayName, email = Json.str(next, "public_email", "");
        if (name.isEmpty()) throw bad("Display name is required.");
        if (!next.getString("home_state").matches("[A-Z]{0,2}")) throw bad("State must be a 2-letter code.");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Enter a valid email address.");
        if (next.optBoolean("sms_enabled") && Json.str(next, "sms_phone", "").isEmpty()) throw bad("Enter a phone number for text alerts.");
        r.acc.profile = next;
        r.acc.displayName = name;
        return new JSONObject().put("message", "Profile saved.").put("profile", profile(r.acc));
    }

    // ---- billing (an outside service: nothing is paid here; tests activate plans via StubServer.activatePlan) ----

    private Object billingServices(Account acc) {
        JSONArray list = new JSONArray();
        for (JSONObject s : Json.objects(Json.arr(st.seed, "billing_services"))) {
            boolean active = acc.plans.contains(s.getString("key"));
            list.put(Json.copy(s).put("active", active).put("checkout_available", !active));
        }
        return new JSONObject().put("services", list);
    }

    private Object checkout(Req r) {
        return new JSONObject().put("checkout_url", Json.str(st.seed, "website_url", "") + "/checkout?account=" + enc(r.acc.username));
    }

    // ---- feedback ----

    private Object feedback(Req r) {
        String message = "", category = "general", version = "";
        JSONArray files = new JSONArray();
        for (Req.Part p : r.parts()) {
            if (p.fileName() != null) {
                files.put(new JSONObject().put("name", p.fileName()).put("mime_type", p.contentType()).put("size_bytes", p.data().length));
                continue;
            }
            switch (String.valueOf(p.name())) {
                case "message" -> message = p.text().trim();
                case "category" -> category = p.text().trim().isEmpty() ? "general" : p.text().trim();
                case "app_version" -> version = p.text().trim();
                default -> { }
            }
        }
        if (message.isEmpty()) throw bad("Feedback message is required.");
        JSONObject fb = new JSONObject().put("id", st.nextId()).put("message", message).put("category", category)
                .put("app_version", version).put("attachments", files).put("created_at", st.nowIso());
        r.acc.feedback.add(fb);
        return new Res(201, new JSONObject().put("message", "Thanks for the feedback." + (files.length() == 0 ? "" : " Attachments received: " + files.length() + "."))
                .put("id", fb.getInt("id")).put("attachment_count", files.length()));
    }
}
