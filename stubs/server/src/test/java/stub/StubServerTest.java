// Tests of the stand-in of the TaldaVio Companion app's backend (for local runs and tests), through real HTTP on a free port.
package stub;

import static org.junit.Assert.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;
    private final HttpClient client = HttpClient.newHttpClient();
    private int status;

    @Before public void up() { server = StubServer.start(0); }
    @After public void down() { server.stop(); }

    private JSONObject call(String method, String path, String token, Object body) throws Exception {
        return send(method, path, token, "application/json", body == null ? "" : body.toString());
    }

    private JSONObject send(String method, String path, String token, String type, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path))
                .method(method, body.isEmpty() ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", type);
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> res = client.send(b.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        status = res.statusCode();
        return new JSONObject(res.body());
    }

    private String login() throws Exception {
        JSONObject res = call("POST", "/api/auth/login", null, new JSONObject().put("username", "handler").put("password", "handler-pass"));
        assertEquals(200, status);
        return res.getString("token");
    }

    private static int[] ids(JSONObject dogsBody) {
        JSONArray a = dogsBody.getJSONArray("dogs");
        int[] out = new int[a.length()];
        for (int i = 0; i < out.length; i++) out[i] = a.getJSONObject(i).getInt("id");
        return out;
    }

    @Test public void loginOkThenMeAndLogoutInvalidatesToken() throws Exception {
        String token = login();
        assertEquals("handler", call("GET", "/api/me", token, null).getString("username"));
        assertEquals(2, call("GET", "/api/dashboard", token, null).getJSONArray("dogs").length());
        call("POST", "/api/auth/logout", token, null);
        call("GET", "/api/me", token, null);
        assertEquals(401, status);
    }

    @Test public void loginRejectsWrongPasswordAndBlankFields() throws Exception {
        JSONObject res = call("POST", "/api/auth/login", null, new JSONObject().put("username", "handler").put("password", "nope"));
        assertEquals(401, status);
        assertEquals("Invalid username or password.", res.getString("error"));
        call("POST", "/api/auth/login", null, new JSONObject().put("username", " ").put("password", "x"));
        assertEquals(400, status);
    }

    @Test public void createDogBecomesActiveAndBlankNameIsRejected() throws Exception {
        String token = login();
        JSONObject res = call("POST", "/api/dogs", token, new JSONObject().put("name", " Scout ").put("breed", "").put("date_of_birth", "").put("notes", ""));
        assertEquals(201, status);
        int id = res.getInt("id");
        assertEquals(id, res.getInt("active_dog_id"));
        assertEquals(3, res.getJSONArray("dogs").length());
        assertEquals("Scout", call("GET", "/api/dogs/active/profile", token, null).getString("name"));
        res = call("POST", "/api/dogs", token, new JSONObject().put("name", "  "));
        assertEquals(400, status);
        assertEquals("Dog name is required.", res.getString("error"));
        assertEquals(3, call("GET", "/api/dogs", token, null).getJSONArray("dogs").length());
    }

    @Test public void setActiveDogAndForbiddenId() throws Exception {
        String token = login();
        JSONObject dogs = call("GET", "/api/dogs", token, null);
        int other = ids(dogs)[0] == dogs.getInt("active_dog_id") ? ids(dogs)[1] : ids(dogs)[0];
        assertEquals(other, call("PUT", "/api/dogs/active", token, new JSONObject().put("dog_id", other)).getInt("active_dog_id"));
        assertEquals(other, call("GET", "/api/dogs", token, null).getInt("active_dog_id"));
        JSONObject res = call("PUT", "/api/dogs/active", token, new JSONObject().put("dog_id", 99999));
        assertEquals(403, status);
        assertEquals("You do not have access to that dog.", res.getString("error"));
        assertEquals(other, call("GET", "/api/dogs", token, null).getInt("active_dog_id"));
    }

    @Test public void demoResetRestoresSeedData() throws Exception {
        String token = login();
        int[] seedIds = ids(call("GET", "/api/dogs", token, null));
        int minutes = call("GET", "/api/demo/status", token, null).getInt("status");
        assertTrue(minutes > 0 && minutes <= 60);
        call("POST", "/api/dogs", token, new JSONObject().put("name", "Temp"));
        call("PUT", "/api/dogs/active/profile", token, new JSONObject().put("name", "Renamed").put("weight", 20));
        call("POST", "/api/me/password", token, new JSONObject().put("current_password", "handler-pass").put("new_password", "changed-pass"));
        JSONObject res = call("POST", "/api/demo/reset", token, null);
        assertEquals(200, status);
        assertEquals("Demo data reset.", res.getString("message"));
        assertEquals(60, res.getInt("status"));
        JSONArray dogs = call("GET", "/api/dogs", token, null).getJSONArray("dogs");
        assertEquals(2, dogs.length());
        assertEquals("Rex", dogs.getJSONObject(0).getString("name"));
        assertEquals("Maple", dogs.getJSONObject(1).getString("name"));
        assertArrayEquals(seedIds, ids(call("GET", "/api/dogs", token, null)));
        assertEquals("Rex", call("GET", "/api/dogs/active/profile", token, null).getString("name"));
        login(); // seed password back
    }

    @Test public void dogProfileUpdateValidatesAndSaves() throws Exception {
        String token = login();
        JSONObject res = call("PUT", "/api/dogs/active/profile", token, new JSONObject().put("name", "").put("weight", 10));
        assertEquals(400, status);
        assertEquals("Name is required.", res.getString("error"));
        res = call("PUT", "/api/dogs/active/profile", token, new JSONObject().put("name", "Rexy").put("breed", "Lab")
                .put("chip_number", "1").put("weight", 61.5).put("date_of_birth", "2023-04-02").put("flag", false).put("notes", "n"));
        assertEquals("Dog profile saved.", res.getString("message"));
        assertEquals(61.5, call("GET", "/api/dogs/active/profile", token, null).getDouble("weight"), 0.001);
    }

    @Test public void invitedViewOnlyDogCannotBeEdited() throws Exception {
        String token = login();
        JSONObject inbox = call("GET", "/api/notifications", token, null);
        int invite = inbox.getJSONArray("pending_invites").getJSONObject(0).getInt("id");
        inbox = call("POST", "/api/dog-access/invites/" + invite + "/respond", token, new JSONObject().put("accept", true));
        assertEquals(0, inbox.getJSONArray("pending_invites").length());
        JSONObject dogs = call("GET", "/api/dogs", token, null);
        assertEquals(3, dogs.getJSONArray("dogs").length());
        int juniper = ids(dogs)[2];
        call("PUT", "/api/dogs/active", token, new JSONObject().put("dog_id", juniper));
        call("PUT", "/api/dogs/active/profile", token, new JSONObject().put("name", "X"));
        assertEquals(403, status);
    }

    @Test public void billingIsUnpaidUntilTheTestActivatesAPlan() throws Exception {
        String token = login();
        JSONObject svc = call("GET", "/api/billing/services", token, null).getJSONArray("services").getJSONObject(0);
        assertFalse(svc.getBoolean("active"));
        assertTrue(call("POST", "/api/billing/checkout", token, new JSONObject()).getString("checkout_url").startsWith("https://"));
        server.activatePlan("handler", svc.getString("key"));
        assertTrue(call("GET", "/api/billing/services", token, null).getJSONArray("services").getJSONObject(0).getBoolean("active"));
        call("POST", "/api/billing/checkout", token, new JSONObject().put("service_key", svc.getString("key")));
        assertEquals(409, status);
    }

    @Test public void feedbackMultipartWithAttachment() throws Exception {
        String token = login(), b = "XyZb";
        String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"message\"\r\n\r\nApp is great\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"attachments[]\"; filename=\"shot.png\"\r\nContent-Type: image/png\r\n\r\nPNGDATA\r\n"
                + "--" + b + "--\r\n";
        JSONObject res = send("POST", "/api/feedback", token, "multipart/form-data; boundary=" + b, body);
        assertEquals(201, status);
        assertEquals(1, res.getInt("attachment_count"));
        send("POST", "/api/feedback", token, "multipart/form-data; boundary=" + b, "--" + b + "--\r\n");
        assertEquals(400, status);
    }
}
