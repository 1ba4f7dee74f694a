// Part of the server stand-in (see StubServer): the second backend under v2/, whose replies are
// {code, msg, data}: the VIP centre and its orders, the profile form, programmes and category
// lists (built from the same catalogue). An order is paid only when its billing service says so
// at the notify URL; the centre works the memberships out of the user's paid orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * Registers the v2 routes and wraps each one's data in reply's {code 200, msg ok, data}, while
 * failures still come back as StubServer's 4xx messages. Orders sit in a static list that every
 * server in the process shares. memberships() replays a user's paid orders in turn, so two paid
 * month orders for one channel, the second paid a day after the first, end two months after the
 * first payment.
 */
class V2 {
    /** Every order made: order_id, user, channel ("" for all), type (1 continuous, 2 month, 3 year), pay_type, paidAt once paid. */
    static final List<JsonObject> orders = new ArrayList<>();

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
            Map<String, Long> ends = memberships(user.get("_id").getAsString());
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            JsonArray vipChannels = new JsonArray();
            for (Map.Entry<String, Long> end : ends.entrySet())
                if (!end.getKey().isEmpty())
                    vipChannels.add(obj("channel_name", Catalogue.find(s, "channels", end.getKey(), "Channel not found").get("name"),
                            "over_time", day.format(new Date(end.getValue()))));
            Long all = ends.get("");
            return reply(obj("user_info", obj("id", user.get("_id"), "name", user.get("name"), "is_vip", all == null ? "0" : "1",
                            "over_time", all == null ? "" : day.format(new Date(all))),
                    "golab", obj("continue_money", "25", "mouth_money", "30", "year_money", "298"),
                    "channel_vip", channels, "vip_channel_info", vipChannels));
        });
        s.route("POST", "v2/vip/pay", c -> {
            if (!s.users.containsKey(c.str("user_id")))
                throw fail(404, "User not found");
            String id = s.newId();
            orders.add(obj("order_id", id, "user", c.str("user_id"), "channel", c.str("channel_id") != null ? c.str("channel_id") : "",
                    "type", c.str("type"), "pay_type", c.str("pay_type")));
            if ("1".equals(c.str("pay_type")))
                return reply(obj("order_id", id, "alipy_sdk", "app_id=stand-in&out_trade_no=" + id + "&notify_url=" + s.url() + "v2/vip/notify"));
            // The sign here is only a lowercase MD5 of the order id, unlike WeChat Pay's, which
            // signs all the fields with the merchant's key.
            return reply(obj("order_id", id, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", id,
                    "noncestr", s.newCode(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", StubServer.md5(id)));
        });
        // The billing services' word that an order is paid (Alipay's notify_url; WeChat's notify for a prepayid).
        s.route("POST", "v2/vip/notify", c -> {
            // Reads out_trade_no from the URL query, checks no signature and answers with JSON.
            // Alipay's own notify posts signed form fields in the body and expects the text
            // success in return.
            for (JsonObject order : orders)
                if (order.get("order_id").getAsString().equals(c.query.get("out_trade_no"))) {
                    if (!order.has("paidAt"))
                        order.addProperty("paidAt", System.currentTimeMillis());
                    return reply(new JsonObject());
                }
            throw fail(404, "Order not found");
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
                    data.add(obj("id", v.get("_id"), "name", v.get("title"), "videoId", v.get("_id"), "cover", s.url() + "files/" + v.get("cover").getAsString(), "is_hot", hot(v)));
            return reply(data);
        });
        s.route("GET", "v2/program/(hot|type|banner)", c -> {
            String channel = c.query.get("channelId");
            if (c.path.group(1).equals("type")) {
                JsonArray types = new JsonArray();
                for (JsonObject category : Catalogue.list(s, "categories"))
                    if (category.get("channelId").getAsString().equals(channel))
                        types.add(obj("id", category.get("_id"), "name", category.get("name"), "category_video", programmes(s, channel, category.get("_id").getAsString(), false)));
                return reply(types);
            }
            if (c.path.group(1).equals("hot"))
                return reply(programmes(s, channel, null, true));
            JsonArray banner = new JsonArray();
            for (JsonObject b : Catalogue.list(s, "banners"))
                if (b.get("channelId").getAsString().equals(channel))
                    banner.add(obj("id", b.get("_id"), "name", b.get("title"), "cover", s.url() + "files/" + b.get("cover").getAsString(),
                            "videoId", b.getAsJsonObject("value").get("videoId"), "value", b.get("value")));
            return reply(banner);
        });
    }

    /** Each channel's membership end ("" for all channels) from the user's paid orders, each after the one before. */
    static Map<String, Long> memberships(String user) {
        Map<String, Long> ends = new LinkedHashMap<>();
        for (JsonObject order : orders)
            if (order.has("paidAt") && order.get("user").getAsString().equals(user)) {
                String channel = order.get("channel").getAsString();
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(Math.max(ends.getOrDefault(channel, 0L), order.get("paidAt").getAsLong()));
                end.add("3".equals(order.get("type").getAsString()) ? Calendar.YEAR : Calendar.MONTH, 1);
                ends.put(channel, end.getTimeInMillis());
            }
        ends.values().removeIf(end -> end <= System.currentTimeMillis());
        return ends;
    }

    static String hot(JsonObject video) {
        return video.has("is_hot") ? video.get("is_hot").getAsString() : "0";
    }

    /** A channel's videos (of one category, when given; only the hot ones, when asked) as programmes. */
    static JsonArray programmes(StubServer s, String channel, String category, boolean onlyHot) {
        JsonArray out = new JsonArray();
        for (JsonObject v : Catalogue.list(s, "videos"))
            if (v.get("channelId").getAsString().equals(channel) && (category == null || v.get("categoryId").getAsString().equals(category))
                    && (!onlyHot || hot(v).equals("1")))
                out.add(obj("id", v.get("_id"), "name", v.get("title"), "cover", s.url() + "files/" + v.get("cover").getAsString(),
                        "videoId", v.get("_id"), "is_hot", hot(v), "all_new", v.has("all_new") ? v.get("all_new").getAsInt() : 0,
                        "value", obj("videoId", v.get("_id"))));
        return out;
    }
}
