/*
 * Stand-in for the app's server, which cannot be had here: a small HTTP server that answers the
 * qxz/, user/ and other/ endpoints of the client/server contract (form-urlencoded POST in, JSON
 * {code, msg, data} out) and serves img/ files; keeps users, codes and uploads in memory; the SMS
 * gateway is a stand-in that prints `SMS <phone> <code>`.
 * Config, float icon and notices come from stubs/stub-data.json (relative to the working directory).
 */
package com.evritro.dbs.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

public final class StubServer {
  private static final Path DATA_FILE = Paths.get("stubs", "stub-data.json");
  private static final Path IMG_DIR = Paths.get("stubs", "img");
  private static final String INVITE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
  private static final String OK = "成功";
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

  private static final class User {
    final long id;
    final String inviteCode;
    final long regTime = System.currentTimeMillis();
    String phone, password, openId, nick, master = "", headImg = "", sex = "", birth = "", edu = "", careers = "";
    boolean checked;
    long withdrawn;
    int withdrawCount;

    User(long id, String inviteCode) {
      this.id = id;
      this.inviteCode = inviteCode;
    }
  }

  /** Everything the rules of the contract derive for one user. */
  private final class Stats {
    final List<User> desc = new ArrayList<>();
    int validDesc, descDesc, validDescDesc, todayDesc, todayValidDesc;
    final long incomeFromDesc, incomeFromDescDesc, balance, todayEarn;
    final int level;

    Stats(User u) {
      for (User d : users.values()) {
        if (!u.inviteCode.equals(d.master)) continue;
        desc.add(d);
        if (d.checked) validDesc++;
        if (isToday(d)) todayDesc++;
        if (isToday(d) && d.checked) todayValidDesc++;
        for (User dd : users.values()) {
          if (!d.inviteCode.equals(dd.master)) continue;
          descDesc++;
          if (dd.checked) validDescDesc++;
        }
      }
      Collections.reverse(desc); // newest first
      incomeFromDesc = validDesc * validAward;
      incomeFromDescDesc = validDescDesc * subAward;
      balance = regAward + incomeFromDesc + incomeFromDescDesc - u.withdrawn;
      todayEarn = (isToday(u) ? regAward : 0) + todayValidDesc * validAward;
      level = 1 + validDesc / 5;
    }
  }

  private final HttpServer server;
  private final JSONObject data;
  private final long regAward, validAward, subAward; // cents
  private final Map<String, User> users = new LinkedHashMap<>();  // login phone -> user, in register order
  private final Map<String, User> tokens = new HashMap<>();       // token -> user
  private final Map<String, String> codes = new HashMap<>();      // phone -> code not used yet
  private final Map<String, String> sentSms = new HashMap<>();    // phone -> last code sent
  private final Map<String, byte[]> uploads = new HashMap<>();    // "img/<id>.png" -> bytes
  private final SecureRandom random = new SecureRandom();
  private long nextId = 1;

  private StubServer(int port) throws IOException {
    data = JSON.parseObject(new String(Files.readAllBytes(DATA_FILE), StandardCharsets.UTF_8), Feature.OrderedField);
    JSONObject config = data.getJSONObject("config");
    regAward = cents(config.getString("user.reg.award"));
    validAward = cents(config.getString("desc.valid.award"));
    subAward = cents(config.getString("desc.sub.valid.award"));
    server = HttpServer.create(new InetSocketAddress(port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static StubServer start(int port) throws IOException {
    return new StubServer(port);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public String baseUrl() {
    return "http://localhost:" + port() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public synchronized String lastSms(String phone) {
    return sentSms.get(phone);
  }

  public static void main(String[] args) throws IOException {
    StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println(stub.baseUrl()); // the server's own (non-daemon) thread keeps serving
  }

  // ---- HTTP ----

  private synchronized void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
      String method = ex.getRequestMethod();
      if ("GET".equals(method) && path.startsWith("img/")) {
        byte[] img = image(path);
        if (img != null) send(ex, 200, "image/png", img);
        else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return;
      }
      JSONObject answer = null;
      if ("POST".equals(method)) {
        Map<String, String> p;
        try {
          p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
          p = null;
        }
        answer = p == null ? answer(400, "请求格式错误", null) : dispatch(path, p);
      }
      if (answer == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
      else send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      ex.close();
    }
  }

  /** The answer for a POST to path, or null when the path is unknown. */
  private JSONObject dispatch(String path, Map<String, String> p) {
    switch (path) {
      case "qxz/sendWechatSms": return sendCode(val(p, "phone"));
      case "qxz/bindWechatPhoneV2": return bindWechat(p);
      case "other/getConfig": return answer(200, OK, config());
      case "other/getFloatIconInfo": {
        JSONObject icon = data.getJSONObject("floatIcon");
        return answer(200, OK, obj("icon", abs(icon.getString("icon")), "link", icon.getString("link")));
      }
      case "other/getNotices":
        return answer(200, OK, obj("notices", data.getJSONArray("notices"), "bannerImg", abs(data.getString("bannerImg")),
            "bannerLink", data.getString("bannerLink"), "signLink", data.getString("signLink")));
      default: break;
    }
    Function<User, JSONObject> h = withToken(path, p);
    if (h == null) return null;
    User u = tokens.get(val(p, "token"));
    return u == null ? answer(401, "请先登录", null) : h.apply(u);
  }

  /** Handlers of the endpoints that need a logged-in user. */
  private Function<User, JSONObject> withToken(String path, Map<String, String> p) {
    switch (path) {
      case "qxz/sendWithdrawSms": return u -> sendCode(val(p, "phone"));
      case "qxz/bindWithdrawPhone": return u -> {
        if (!useCode(val(p, "phone"), val(p, "code"))) return answer(400, "验证码错误", null);
        u.phone = val(p, "phone");
        u.checked = true;
        return answer(200, OK, null);
      };
      case "qxz/getUserInfo": return this::userInfo;
      case "qxz/inputInviteCode": return u -> {
        User m = byInviteCode(val(p, "code"));
        if (!u.master.isEmpty()) return answer(400, "已经填写过邀请码", null);
        if (m == null || m == u) return answer(400, "邀请码无效", null);
        u.master = m.inviteCode;
        return answer(200, OK, null);
      };
      case "qxz/getDescInfo": return this::descInfo;
      case "qxz/getWithdrawInfo": return u -> answer(200, OK, obj("balance", money(new Stats(u).balance), "withdrawCount", u.withdrawCount));
      case "qxz/withdraw": return u -> withdraw(u, val(p, "amount"));
      case "user/getUserEditInfo": return u -> answer(200, OK, obj("headImg", u.headImg, "nick", u.nick, "sex", u.sex,
          "birth", u.birth, "edu", u.edu, "careers", u.careers));
      case "user/setNick": return u -> {
        if (val(p, "nick").isEmpty()) return answer(400, "昵称不能为空", null);
        u.nick = val(p, "nick");
        return answer(200, OK, null);
      };
      case "user/setSex": return u -> { u.sex = val(p, "sex"); return answer(200, OK, null); };
      case "user/setBirth": return u -> { u.birth = val(p, "birth"); return answer(200, OK, null); };
      case "user/setEdu": return u -> { u.edu = val(p, "edu"); return answer(200, OK, null); };
      case "user/setCareers": return u -> { u.careers = val(p, "careers"); return answer(200, OK, null); };
      case "other/uploadPortrait": return u -> uploadPortrait(u, val(p, "img"));
      default: return null;
    }
  }

  // ---- endpoints ----

  private JSONObject sendCode(String phone) {
    if (phone.isEmpty()) return answer(400, "手机号不能为空", null);
    String code = String.format("%06d", random.nextInt(1_000_000));
    codes.put(phone, code);
    sms(phone, code);
    return answer(200, OK, null);
  }

  /** The SMS gateway stand-in. */
  private void sms(String phone, String code) {
    System.out.println("SMS " + phone + " " + code);
    sentSms.put(phone, code);
  }

  private JSONObject bindWechat(Map<String, String> p) {
    String phone = val(p, "phone");
    if (!useCode(phone, val(p, "code"))) return answer(400, "验证码错误", null);
    User u = users.get(phone);
    if (u == null) {
      u = new User(nextId++, newInviteCode());
      u.phone = phone;
      u.password = val(p, "password");
      u.openId = val(p, "openId");
      u.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
      User m = byInviteCode(val(p, "inviter"));
      if (m != null) u.master = m.inviteCode;
      users.put(phone, u);
    } else if (!val(p, "password").isEmpty()) {
      u.password = val(p, "password");
    }
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, u);
    return answer(200, OK, token);
  }

  private JSONObject userInfo(User u) {
    Stats s = new Stats(u);
    return answer(200, OK, obj("id", u.id, "nick", u.nick, "phone", u.phone, "headImg", u.headImg,
        "inviteCode", u.inviteCode, "master", u.master, "todayEarn", money(s.todayEarn), "balance", money(s.balance),
        "withdrawCount", u.withdrawCount, "validDesc", s.validDesc, "totalDesc", s.desc.size(),
        "descDescCount", s.descDesc, "level", s.level, "shareLevel", "Lv" + s.level,
        "registerDay", (System.currentTimeMillis() - u.regTime) / 86_400_000L + 1));
  }

  private JSONObject descInfo(User u) {
    Stats s = new Stats(u);
    JSONArray items = new JSONArray();
    for (User d : s.desc) {
      items.add(obj("nick", d.nick, "headImg", d.headImg,
          "registerTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(d.regTime), ZoneId.systemDefault()).format(TIME),
          "valid", d.checked, "contribution", money(d.checked ? validAward : 0)));
    }
    String income = money(s.incomeFromDesc + s.incomeFromDescDesc);
    return answer(200, OK, obj("items", items, "totalDesc", s.desc.size(), "validDesc", s.validDesc,
        "descDescCount", s.descDesc, "todayDescNum", s.todayDesc, "level", s.level, "awardPerValid", money(validAward),
        "incomeFromDesc", money(s.incomeFromDesc), "incomeFromDescDesc", money(s.incomeFromDescDesc),
        "descIncome", income, "totalDescIncome", income, "inviteCode", u.inviteCode,
        "inviteUrl", baseUrl() + "invite?code=" + u.inviteCode));
  }

  private JSONObject withdraw(User u, String amount) {
    long cents;
    try {
      cents = cents(amount);
    } catch (RuntimeException e) {
      cents = 0;
    }
    if (cents <= 0) return answer(400, "提现金额不正确", null);
    if (!u.checked) return answer(1001, "请先校验手机号", null);
    if (cents > new Stats(u).balance) return answer(400, "余额不足", null);
    u.withdrawn += cents;
    u.withdrawCount++;
    return answer(200, OK, null);
  }

  private JSONObject uploadPortrait(User u, String img) {
    byte[] bytes;
    try {
      bytes = Base64.getDecoder().decode(img.replaceAll("[\r\n]", "")); // Android's Base64.DEFAULT wraps lines
    } catch (IllegalArgumentException e) {
      bytes = new byte[0];
    }
    if (bytes.length == 0) return answer(400, "图片数据错误", null);
    String name = "img/" + u.id + ".png";
    uploads.put(name, bytes);
    u.headImg = baseUrl() + name;
    return answer(200, OK, u.headImg);
  }

  /** The config of the data file, all values as strings, image paths made absolute. */
  private JSONObject config() {
    JSONObject src = data.getJSONObject("config"), out = new JSONObject(true);
    for (String key : src.keySet()) out.put(key, src.getString(key));
    out.put("wechat.official.account.icon.url", abs(out.getString("wechat.official.account.icon.url")));
    return out;
  }

  /** An uploaded portrait, else a png file of stubs/img, else null. */
  private byte[] image(String path) throws IOException {
    if (uploads.containsKey(path)) return uploads.get(path);
    String name = path.substring("img/".length());
    Path file = IMG_DIR.resolve(name);
    return name.matches("[\\w-]+\\.png") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
  }

  // ---- helpers ----

  private boolean useCode(String phone, String code) {
    if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
    codes.remove(phone);
    return true;
  }

  private User byInviteCode(String code) {
    for (User u : users.values()) if (u.inviteCode.equals(code)) return u;
    return null;
  }

  private String newInviteCode() {
    while (true) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < 6; i++) sb.append(INVITE_CHARS.charAt(random.nextInt(INVITE_CHARS.length())));
      if (byInviteCode(sb.toString()) == null) return sb.toString();
    }
  }

  private static boolean isToday(User u) {
    return Instant.ofEpochMilli(u.regTime).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
  }

  private String abs(String img) {
    return img == null || img.startsWith("http") ? img : baseUrl() + img.replaceFirst("^/+", "");
  }

  /** Yuan text to cents; throws unless it is a number with at most two decimals. */
  private static long cents(String yuan) {
    return new BigDecimal(yuan).movePointRight(2).longValueExact();
  }

  private static String money(long cents) {
    return BigDecimal.valueOf(cents, 2).toPlainString();
  }

  private static JSONObject answer(int code, String msg, Object data) {
    JSONObject o = obj("code", code, "msg", msg);
    if (data != null) o.put("data", data);
    return o;
  }

  private static JSONObject obj(Object... keysAndValues) {
    JSONObject o = new JSONObject(true);
    for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return o;
  }

  private static String val(Map<String, String> p, String key) {
    return p.getOrDefault(key, "");
  }

  private static Map<String, String> form(String body) {
    Map<String, String> m = new HashMap<>();
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
          URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), StandardCharsets.UTF_8));
    }
    return m;
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
    }
  }
}
