// Part of the server stand-in (see StubServer): the second backend under v2/, whose replies are
// {code, msg, data}: the VIP centre and its orders, the profile form, programmes and category
// lists (built from the same catalogue).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

class V2 {
    /** Every order made: user, channel ("" for all), type (1 continuous, 2 month, 3 year), pay type. */
    static final List<String> orders = new ArrayList<>();

    static Object reply(Object data) {
        return obj("code", 200, "msg", "ok", "data", data);
    }

    static void routes(StubServer s) {
        s.route("GET", "v2/vip/center", c -> {
            JsonObject user = s.users.get(c.query.get("user_id"));
            if (user == null)
                throw fail(404, "User not found");
            JsonArray channels = new JsonArray();
            for (JsonObject ch : Catalogue.list(s, "channels"))
                channels.add(obj("id", ch.get("_id"), "name", ch.get("name"), "priority", ch.get("priority"),
                        "continue_money", "15", "mouth_money", "20", "year_money", "198"));
            return reply(obj("user_info", obj("id", user.get("_id"), "name", user.get("name"), "is_vip", "0", "over_time", ""),
                    "golab", obj("continue_money", "25", "mouth_money", "30", "year_money", "298"),
                    "channel_vip", channels, "vip_channel_info", new JsonArray()));
        });
        s.route("POST", "v2/vip/pay", c -> {
            if (!s.users.containsKey(c.str("user_id")))
                throw fail(404, "User not found");
            String id = s.newId();
            orders.add(c.str("user_id") + " " + c.str("channel_id") + " " + c.str("type") + " " + c.str("pay_type"));
            if ("1".equals(c.str("pay_type")))
                return reply(obj("order_id", id, "alipy_sdk", "app_id=stand-in&biz_content=" + id));
            return reply(obj("order_id", id, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", id,
                    "noncestr", s.newCode(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", StubServer.md5(id)));
        });
        s.route("POST", "v2/user/write", c -> {
            JsonObject user = s.users.get(c.str("user_id"));
            if (user == null)
                throw fail(404, "User not found");
            for (String key : new String[]{"name", "gender", "province", "city", "age", "email"})
                if (c.str(key) != null)
                    user.addProperty(key, c.str(key));
            return reply(new JsonObject());
        });
        s.route("GET", "v2/api/category", c -> {
            JsonArray data = new JsonArray();
            for (JsonObject v : Catalogue.list(s, "videos"))
                if (v.get("categoryId").getAsString().equals(c.query.get("categoryId")))
                    data.add(obj("id", v.get("_id"), "name", v.get("title"), "videoId", v.get("_id"), "cover", s.url() + "files/" + v.get("cover").getAsString(), "is_hot", "0"));
            return reply(data);
        });
        s.route("GET", "v2/program/(hot|type|banner)", c -> {
            String channel = c.query.get("channelId");
            if (c.path.group(1).equals("type")) {
                JsonArray types = new JsonArray();
                for (JsonObject category : Catalogue.list(s, "categories"))
                    if (category.get("channelId").getAsString().equals(channel))
                        types.add(obj("id", category.get("_id"), "name", category.get("name"), "category_video", programmes(s, channel, category.get("_id").getAsString())));
                return reply(types);
            }
            JsonArray hot = programmes(s, channel, null);
            if (c.path.group(1).equals("banner") && hot.size() > 2)
                hot = programmes(s, channel, Catalogue.list(s, "videos").get(0).get("categoryId").getAsString());
            return reply(hot);
        });
    }

    /** A channel's videos (of one category, when given) as programmes. */
    static JsonArray programmes(StubServer s, String channel, String category) {
        JsonArray out = new JsonArray();
        for (JsonObject v : Catalogue.list(s, "videos"))
            if (v.get("channelId").getAsString().equals(channel) && (category == null || v.get("categoryId").getAsString().equals(category)))
                out.add(obj("id", v.get("_id"), "name", v.get("title"), "cover", s.url() + "files/" + v.get("cover").getAsString(),
                        "videoId", v.get("_id"), "is_hot", "1", "all_new", 1, "value", obj("videoId", v.get("_id"))));
        return out;
    }
}
