// Part of the server stand-in (see StubServer): channels, categories and videos, and each user's
// collections, likes and subscriptions. Lists are paged by offset (a page number) and limit.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * Registers the catalogue routes on the server. Every handler reads the shared data object through
 * list and find, and copies each item before adding per-user fields to it. Collections, likes and
 * subscriptions are kept in the three static maps keyed by user id, so every server instance in
 * the process shares them. video() works out its counts by scanning every user's marks. Pages are
 * counted by page number, so offset 1 with limit 10 gives items 10 to 19.
 */
class Catalogue {
    /** user id to (video or channel id to the time it was collected, liked (type) or subscribed) */
    static final Map<String, Map<String, String>> collected = new HashMap<>(), favoured = new HashMap<>(), subscribed = new HashMap<>();

    static void routes(StubServer s) {
        s.route("GET", "api/channel", c -> obj("channels", page(channels(s, c.user("channel:fetch-channel-list")), c)));
        s.route("GET", "api/version", c -> {
            JsonObject version = s.data.getAsJsonObject("version").deepCopy();
            version.addProperty("link", s.url() + version.get("link").getAsString());
            return version;
        });
        s.route("GET", "android_download/", c -> {
            JsonObject version = s.data.getAsJsonObject("version");
            return ("<html><head><title>FashionWorld</title></head><body><a href=\"" + s.url() + version.get("link").getAsString()
                    + "\">FashionWorld " + version.get("latestVersion").getAsString() + "</a></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        s.route("GET", "files/(.+)", c -> {
            byte[] file = s.files.get(c.path.group(1));
            if (file == null && c.path.group(1).startsWith("covers/"))
                file = COVER;
            if (file == null)
                throw fail(404, "File not found");
            return file;
        });
        s.route("GET", "api/loop-video", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : list(s, "videos"))
                if (v.has("loop"))
                    out.add(video(s, v, null));
            return obj("loopVideos", page(out, c));
        });
        s.route("GET", "api/banner", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list(s, "banners"))
                if (matches(b, "channelId", c.query.get("channelId"))) {
                    JsonObject banner = b.deepCopy();
                    banner.addProperty("cover", s.url() + "files/" + banner.get("cover").getAsString());
                    out.add(banner);
                }
            return obj("banners", page(out, c));
        });
        s.route("GET", "api/(category|video/multi)", c -> {
            JsonObject user = c.user("video:fetch-multi-video-list");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject category : list(s, "categories"))
                if (matches(category, "channelId", c.query.get("channelId"))) {
                    JsonArray videos = new JsonArray();
                    for (JsonObject v : list(s, "videos"))
                        if (category.get("_id").equals(v.get("categoryId")))
                            videos.add(video(s, v, user));
                    out.add(obj("_id", category.get("_id"), "name", category.get("name"), "channelId", category.get("channelId"), "videos", videos));
                }
            return obj("total", out.size(), "categories", page(out, c));
        });
        s.route("GET", "api/video/([^/]+)", c -> {
            JsonObject video = find(s, "videos", c.path.group(1), "Video not found");
            video.addProperty("views", video.has("views") ? video.get("views").getAsInt() + 1 : 1);
            return obj("video", video(s, video, c.user("video:fetch-video")));
        });
        s.route("GET", "api/video", c -> {
            JsonObject user = c.user("video:fetch-video-list");
            String title = c.query.get("searchTitle");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : list(s, "videos"))
                if (matches(v, "channelId", c.query.get("channelId")) && matches(v, "categoryId", c.query.get("categoryId"))
                        && (!"on".equals(c.query.get("recommendAt")) || v.has("recommendAt"))
                        && (title == null || v.get("title").getAsString().toLowerCase().contains(title.toLowerCase())))
                    out.add(video(s, v, user));
            return obj("videos", page(out, c));
        });
        s.route("PUT", "api/video/([^/]+)/collect", c -> mark(s, c, collected, "video:collect-video", String.valueOf(System.currentTimeMillis())));
        s.route("DELETE", "api/video/([^/]+)/dissipate", c -> mark(s, c, collected, "video:dissipate-video", null));
        s.route("PUT", "api/video/([^/]+)/favour", c -> {
            String type = c.query.get("type");
            return mark(s, c, favoured, "video:favour-video", "1".equals(type) || "2".equals(type) ? type : null);
        });
        s.route("GET", "api/my/video-collections", c -> {
            JsonObject user = c.requireUser("client:my:fetch-video-collections");
            List<JsonObject> out = new ArrayList<>();
            List<String> ids = new ArrayList<>(collected.getOrDefault(user.get("_id").getAsString(), new HashMap<>()).keySet());
            for (int i = ids.size() - 1; i >= 0; i--)
                out.add(video(s, find(s, "videos", ids.get(i), "Video not found"), user));
            return obj("videos", page(out, c));
        });
        s.route("GET", "api/my/sub-channels", c -> {
            JsonObject user = c.requireUser("client:my:fetch-subscribe-channels");
            List<JsonObject> out = new ArrayList<>();
            for (String id : subscribed.getOrDefault(user.get("_id").getAsString(), new HashMap<>()).keySet())
                out.add(channel(find(s, "channels", id, "Channel not found"), user));
            return obj("channels", page(out, c));
        });
        s.route("GET", "api/about", c -> obj("about", s.data.get("about")));
        s.route("POST", "api/member/feedback", c -> {
            Map<String, byte[]> parts = c.parts();
            s.feedback.add(new String(parts.get("description"), java.nio.charset.StandardCharsets.UTF_8) + " (" + (parts.size() - 1) + " pictures)");
            return new JsonObject();
        });
        s.route("GET", "api/basic/(province|city|district)", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject province : list(s, "regions"))
                if (c.path.group(1).equals("province"))
                    out.add(obj("province_id", province.get("id"), "name", province.get("name")));
                else
                    for (JsonElement city : province.getAsJsonArray("cities"))
                        if (c.path.group(1).equals("city") && province.get("id").getAsString().equals(c.query.get("province_id")))
                            out.add(obj("city_id", city.getAsJsonObject().get("id"), "name", city.getAsJsonObject().get("name")));
                        else if (c.path.group(1).equals("district") && city.getAsJsonObject().get("id").getAsString().equals(c.query.get("city_id")))
                            for (JsonElement district : city.getAsJsonObject().getAsJsonArray("districts"))
                                out.add(obj("district_id", district.getAsJsonObject().get("id"), "name", district.getAsJsonObject().get("name")));
            JsonArray data = new JsonArray();
            out.forEach(data::add);
            return obj("data", data);
        });
        s.route("PUT", "api/channel/([^/]+)/subscribe", c -> subscribe(s, c, String.valueOf(System.currentTimeMillis())));
        s.route("DELETE", "api/channel/([^/]+)/dissub", c -> subscribe(s, c, null));
    }

    static Object mark(StubServer s, StubServer.Call c, Map<String, Map<String, String>> marks, String action, String value) {
        JsonObject user = c.requireUser(action);
        JsonObject video = find(s, "videos", c.path.group(1), "Video not found");
        put(marks, user, video.get("_id").getAsString(), value);
        return obj("video", video(s, video, user));
    }

    static Object subscribe(StubServer s, StubServer.Call c, String value) {
        JsonObject user = c.requireUser("channel:subscribe-channel");
        JsonObject channel = find(s, "channels", c.path.group(1), "Channel not found");
        put(subscribed, user, channel.get("_id").getAsString(), value);
        return obj("channel", channel(channel, user));
    }

    static void put(Map<String, Map<String, String>> marks, JsonObject user, String id, String value) {
        Map<String, String> mine = marks.computeIfAbsent(user.get("_id").getAsString(), k -> new LinkedHashMap<>());
        if (value == null)
            mine.remove(id);
        else
            mine.put(id, value);
    }

    static String mark(Map<String, Map<String, String>> marks, JsonObject user, String id) {
        return user == null ? null : marks.getOrDefault(user.get("_id").getAsString(), new HashMap<>()).get(id);
    }

    static int count(Map<String, Map<String, String>> marks, String id, String value) {
        int n = 0;
        for (Map<String, String> mine : marks.values())
            if (mine.containsKey(id) && (value == null || value.equals(mine.get(id))))
                n++;
        return n;
    }

    /** The video as the caller sees it: its channel and category, counts, and the caller's marks. */
    static JsonObject video(StubServer s, JsonObject video, JsonObject user) {
        JsonObject v = video.deepCopy();
        String id = v.get("_id").getAsString();
        v.add("channel", channel(find(s, "channels", v.get("channelId").getAsString(), "Channel not found"), user));
        if (v.has("categoryId"))
            v.add("category", find(s, "categories", v.get("categoryId").getAsString(), "Category not found"));
        v.addProperty("collections", count(collected, id, null));
        v.addProperty("favourites", count(favoured, id, "1"));
        v.addProperty("collectAt", mark(collected, user, id));
        String favour = mark(favoured, user, id);
        v.addProperty("favourAt", favour != null ? favour : "0");
        v.addProperty("cover", s.url() + "files/" + v.get("cover").getAsString());
        for (JsonElement d : v.getAsJsonArray("definitions"))
            d.getAsJsonObject().addProperty("url", s.url() + "files/" + d.getAsJsonObject().get("url").getAsString());
        return v;
    }

    /** The picture of every cover the catalogue hands out: a plain placeholder, one solid grey. */
    static final byte[] COVER = cover();

    static byte[] cover() {
        BufferedImage picture = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = picture.createGraphics();
        paint.setColor(Color.GRAY);
        paint.fillRect(0, 0, 160, 90);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    static JsonObject channel(JsonObject channel, JsonObject user) {
        JsonObject ch = channel.deepCopy();
        ch.addProperty("subscribeAt", mark(subscribed, user, ch.get("_id").getAsString()));
        return ch;
    }

    static List<JsonObject> channels(StubServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : list(s, "channels"))
            out.add(channel(ch, user));
        return out;
    }

    static boolean matches(JsonObject item, String key, String value) {
        return value == null || value.isEmpty() || (item.has(key) && item.get(key).getAsString().equals(value));
    }

    static JsonObject find(StubServer s, String name, String id, String missing) {
        for (JsonObject item : list(s, name))
            if (item.get("_id").getAsString().equals(id))
                return item;
        throw fail(404, missing);
    }

    static JsonArray page(List<JsonObject> items, StubServer.Call c) {
        return StubServer.page(items, c.intQuery("offset", 0), c.intQuery("limit", 10));
    }

    static List<JsonObject> list(StubServer s, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(name))
            out.add(e.getAsJsonObject());
        return out;
    }
}
