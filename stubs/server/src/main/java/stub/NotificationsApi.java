// Stand-in of the TaldaVio Companion app's backend for local runs and tests: the notification inbox's
// preferences, read and delete endpoints, working on the account's notifications and category preferences
// in the in-memory Store. Each answers with the whole inbox, as GET /api/notifications does.
package stub;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import org.json.JSONArray;
import org.json.JSONObject;
import stub.StubServer.Req;
import stub.Store.Account;

final class NotificationsApi {
    private static final List<String> CATEGORIES = List.of("access", "care", "admin", "general");

    private NotificationsApi() {}

    static void register(StubServer s, Function<Account, JSONObject> inbox) {
        s.on("PUT", "/api/notifications/preferences", true, r -> {
            for (String k : CATEGORIES) {
                Object v = r.json().opt(k);
                if (v != null && !(v instanceof Boolean)) throw Api.bad(k + " must be true or false.");
                if (v != null) r.acc.prefs.put(k, (Boolean) v);
            }
            return inbox.apply(r.acc);
        });
        s.on("POST", "/api/notifications/read-all", true, r -> {
            for (JSONObject n : r.acc.notifications) n.put("is_read", true);
            return inbox.apply(r.acc);
        });
        s.on("POST", "/api/notifications/read", true, r -> {
            Set<Integer> ids = ids(r);
            for (JSONObject n : r.acc.notifications) if (ids.contains(n.getInt("id"))) n.put("is_read", true);
            return inbox.apply(r.acc);
        });
        s.on("POST", "/api/notifications/delete", true, r -> {
            Set<Integer> ids = ids(r);
            r.acc.notifications.removeIf(n -> ids.contains(n.getInt("id")));
            return inbox.apply(r.acc);
        });
    }

    /** The request's "ids" list; it may be empty. */
    private static Set<Integer> ids(Req r) {
        JSONArray a = r.json().optJSONArray("ids");
        if (a == null) throw Api.bad("ids must be a list of notification ids.");
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < a.length(); i++) {
            if (!(a.get(i) instanceof Number)) throw Api.bad("ids must be a list of notification ids.");
            ids.add(((Number) a.get(i)).intValue());
        }
        return ids;
    }
}
