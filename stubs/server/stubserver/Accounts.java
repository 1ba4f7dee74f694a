// Part of the server stand-in (see StubServer): accounts, codes, sign-in, profile, avatar upload,
// and WeChat's code-for-token exchange.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

class Accounts {
    static final long CODE_INTERVAL = 60_000, DAY = 86_400_000;
    static final int CODES_PER_DAY = 5;

    static void routes(StubServer s) {
        s.route("POST", "api/my/send-register-code", c -> sendCode(s, c, true));
        s.route("POST", "api/my/send-reset-password-code", c -> sendCode(s, c, false));
        s.route("POST", "api/my/register", c -> {
            String mobile = required(c, "mobile");
            if (byMobile(s, mobile) != null)
                throw fail(403, "User already exists");
            checkCode(s, mobile, required(c, "code"));
            JsonObject user = obj("_id", s.newId(), "mobile", mobile, "name", mobile, "password", required(c, "password"));
            s.users.put(user.get("_id").getAsString(), user);
            return obj("user", open(user));
        });
        s.route("PUT", "api/my/reset-password", c -> {
            String mobile = required(c, "mobile");
            JsonObject user = byMobile(s, mobile);
            if (user == null)
                throw fail(404, "User not found");
            checkCode(s, mobile, required(c, "code"));
            user.addProperty("password", required(c, "password"));
            return obj("user", open(user));
        });
        s.route("POST", "api/my/login", c -> {
            JsonObject user = byMobile(s, required(c, "mobile"));
            if (user == null)
                throw fail(404, "User not found");
            if (!user.get("password").getAsString().equals(required(c, "password")))
                throw fail(403, "Wrong password");
            return login(s, user);
        });
        s.route("POST", "api/my/refresh-token", c -> {
            JsonObject user = c.requireUser("client:my:refresh-token");
            String old = c.json().getAsJsonObject("login").get("apiKey").getAsString();
            s.sessions.remove(old);
            return login(s, user);
        });
        // Ignores appid, secret and grant_type and returns no refresh_token, while WeChat's own
        // endpoint checks the first three and returns the last.
        s.route("GET", "sns/oauth2/access_token", c -> {
            JsonObject weixin = s.weixinCodes.remove(c.query.get("code"));
            if (weixin == null)
                return obj("errcode", 40029, "errmsg", "invalid code");
            String token = s.newId();
            s.weixinTokens.put(token, weixin);
            return obj("access_token", token, "expires_in", 7200, "openid", weixin.get("openid"),
                    "unionid", weixin.get("unionid"), "scope", "snsapi_userinfo");
        });
        s.route("POST", "api/my/register/third-party", c -> {
            JsonObject weixin = weixin(s, c);
            JsonObject user = byUnionid(s, weixin.get("unionid").getAsString());
            if (user == null) {
                user = obj("_id", s.newId(), "name", weixin.get("nickname"), "unionid", weixin.get("unionid"));
                s.users.put(user.get("_id").getAsString(), user);
            }
            return obj("user", open(user));
        });
        s.route("POST", "api/my/weixin-login", c -> {
            JsonObject user = byUnionid(s, weixin(s, c).get("unionid").getAsString());
            if (user == null)
                throw fail(404, "User not found");
            return login(s, user);
        });
        s.route("POST", "user/verify_token", c -> {
            try {
                return obj("valid", c.user("client:my:verify-token") != null);
            } catch (StubServer.Reply unknownOrBadKey) {
                return obj("valid", false);
            }
        });
        s.route("GET", "api/my", c -> obj("user", open(c.requireUser("client:my:fetch-my-profile"))));
        s.route("PUT", "api/my", c -> {
            JsonObject user = c.requireUser("client:my:update-my-profile");
            String name = c.str("name");
            if (name != null && (name.isEmpty() || name.length() > 16))
                throw fail(400, String.format("Name %s must be 1 to 16 characters", name));
            for (String key : new String[]{"name", "gender", "province", "city", "device"})
                if (c.str(key) != null)
                    user.addProperty(key, c.str(key));
            if (c.str("province") != null)
                user.addProperty("area", c.str("province") + " " + (c.str("city") != null ? c.str("city") : ""));
            return obj("user", open(user));
        });
        s.route("DELETE", "api/my/logout", c -> {
            c.requireUser("client:my:logout");
            String caa = c.caa();
            s.sessions.remove(caa.substring(0, caa.indexOf(':')));
            return new JsonObject();
        });
        s.route("GET", "api/qiniu/upload-token", c -> {
            JsonObject user = c.requireUser("qiniu:get:fetch-upload-token");
            String token = s.newId();
            s.files.put("token:" + token, user.get("_id").getAsString().getBytes());
            return obj("key", "avatar/" + user.get("_id").getAsString() + "/" + System.currentTimeMillis() + ".png", "uploadToken", token);
        });
        s.route("POST", "qiniu/upload", c -> {
            Map<String, byte[]> parts = c.parts();
            // Each token here works once and carries no signature, while Qiniu's upload tokens are
            // signed policies that hold until their deadline.
            if (s.files.remove("token:" + new String(parts.get("token"))) == null)
                throw fail(401, "bad token");
            String key = new String(parts.get("key"));
            s.files.put(key, parts.get("file"));
            // The hash here is the MD5 of the file, while Qiniu reports its own etag-style hash.
            return obj("key", key, "hash", StubServer.md5(new String(parts.get("file"))));
        });
        s.route("PUT", "api/my/avatar", c -> {
            JsonObject user = c.requireUser("client:my:upload-my-avatar");
            String key = required(c, "avatar");
            if (!s.files.containsKey(key))
                throw fail(400, "Avatar not uploaded");
            user.addProperty("avatar", s.url() + "files/" + key);
            return obj("user", open(user));
        });
    }

    static Object sendCode(StubServer s, StubServer.Call c, boolean register) {
        String mobile = required(c, "mobile");
        if (!mobile.matches("1\\d{10}"))
            throw fail(400, "Invalid mobile");
        if (register && byMobile(s, mobile) != null)
            throw fail(403, String.format("Mobile %s already exists", mobile));
        if (!register && byMobile(s, mobile) == null)
            throw fail(403, String.format("Mobile %s does not exist", mobile));
        long now = System.currentTimeMillis();
        List<String[]> codes = s.sentCodes.computeIfAbsent(mobile, k -> new ArrayList<>());
        codes.removeIf(code -> now - Long.parseLong(code[1]) > DAY);
        if (!codes.isEmpty() && now - Long.parseLong(codes.get(codes.size() - 1)[1]) < CODE_INTERVAL)
            throw fail(403, "Code has been sent");
        if (codes.size() >= CODES_PER_DAY)
            throw fail(403, String.format("Mobile %s has reached the maximum number of codes today", mobile));
        String code = s.newCode();
        codes.add(new String[]{code, String.valueOf(now)});
        System.out.println("SMS to " + mobile + ": " + code);
        return new JsonObject();
    }

    static void checkCode(StubServer s, String mobile, String code) {
        String sent = s.lastCode(mobile);
        if (sent == null)
            throw fail(404, "Code is not sent to this mobile");
        if (!sent.equals(code))
            throw fail(403, "Invalid code");
        s.sentCodes.remove(mobile);
    }

    static String required(StubServer.Call c, String key) {
        String value = c.str(key);
        if (value == null || value.isEmpty())
            throw fail(400, "Missing " + key);
        return value;
    }

    static JsonObject weixin(StubServer s, StubServer.Call c) {
        JsonObject weixin = s.weixinTokens.get(c.str("access_token"));
        if (weixin == null || !weixin.get("openid").getAsString().equals(c.str("openid")))
            throw fail(401, "Invalid access token");
        return weixin;
    }

    static JsonObject byMobile(StubServer s, String mobile) {
        for (JsonObject u : s.users.values())
            if (u.has("mobile") && u.get("mobile").getAsString().equals(mobile))
                return u;
        return null;
    }

    static JsonObject byUnionid(StubServer s, String unionid) {
        for (JsonObject u : s.users.values())
            if (u.has("unionid") && u.get("unionid").getAsString().equals(unionid))
                return u;
        return null;
    }

    static JsonObject login(StubServer s, JsonObject user) {
        String apiKey = s.newId();
        s.sessions.put(apiKey, user.get("_id").getAsString());
        return obj("apiKey", apiKey, "userId", user.get("_id"), "user", open(user));
    }

    /** The user as the app sees it: without password and WeChat id. */
    static JsonObject open(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("unionid");
        return copy;
    }
}
