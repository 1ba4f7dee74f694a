// Part of the server stand-in (see StubServer): channels and the app version.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.obj;

class Catalogue {
    static void routes(StubServer s) {
        s.route("GET", "api/channel", c -> obj("channels",
                StubServer.page(list(s, "channels"), c.intQuery("offset", 0), c.intQuery("limit", 20))));
        s.route("GET", "api/version", c -> s.data.getAsJsonObject("version"));
    }

    static List<JsonObject> list(StubServer s, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(name))
            out.add(e.getAsJsonObject());
        return out;
    }
}
