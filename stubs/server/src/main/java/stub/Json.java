// Stand-in of the TaldaVio Companion app's backend: org.json helpers. Robolectric runs this server in-process with
// Android's org.json (an older API) instead of org.json 20250517, so all stub code keeps to what both offer: no
// iterating a JSONArray, no toList/toMap/keySet, no opt*(name, default) for objects/arrays, and collections or maps
// are always wrapped in new JSONArray(..) / new JSONObject(..) before a put (Android would store them raw).
package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class Json {
    private Json() {}

    /** org.json's optString(key, fallback): the fallback also for a JSON null (Android's gives "null"). */
    static String str(JSONObject o, String key, String fallback) { return o.isNull(key) ? fallback : o.optString(key, fallback); }

    /** The object at key, or a new empty one. */
    static JSONObject obj(JSONObject o, String key) { JSONObject v = o.optJSONObject(key); return v == null ? new JSONObject() : v; }

    /** The array at key, or a new empty one. */
    static JSONArray arr(JSONObject o, String key) { JSONArray v = o.optJSONArray(key); return v == null ? new JSONArray() : v; }

    /** The objects of an array, in order. */
    static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    /** A deep copy. */
    static JSONObject copy(JSONObject o) { return new JSONObject(o.toString()); }

    /** A copy of the list, newest first by the key's value (an ISO date or time), then by id. */
    static List<JSONObject> newestFirst(List<JSONObject> list, String key) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JSONObject o) -> o.getString(key)).thenComparing(o -> o.getInt("id")).reversed());
        return out;
    }
}
