/*
 * Stand-in for the app's backend, part 2 of 2: the endpoints (keyed by the <controller>/<action>
 * tail of the path, see BackendServer.key) and the per-user state behind them. Content comes from
 * stubs/server/data/content.json; nothing here is a canned answer. BackendServer does the HTTP.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    static final String EXPIRED = "用户凭证已过期";
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A failed call: the envelope's non-zero code and message. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** An answer outside the {code,msg,data} envelope (login, article HTML, templates). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, String body) { this.status = status; this.type = type; this.body = body.getBytes(java.nio.charset.StandardCharsets.UTF_8); }
    }

    static final class Media {
        final String type; final byte[] bytes;
        Media(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static final class Req {
        String key; Map<String, String> p = new HashMap<>(); User user; int pathId;
        byte[] file; String fileName = "", fileType = "";

        User user() {
            if (user == null) throw new ApiError(1, "请先登录");
            return user;
        }
        String str(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new ApiError(1, "缺少参数 " + k);
            return v.trim();
        }
        String opt(String k, String def) { String v = p.get(k); return v == null || v.trim().isEmpty() ? def : v.trim(); }
        int num(String k) { return parse(k, str(k)); }
        int optNum(String k, int def) { String v = opt(k, null); return v == null ? def : parse(k, v); }
        private static int parse(String k, String v) {
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new ApiError(1, "参数 " + k + " 不是数字"); }
        }
    }

    static final class User {
        final int id; final String account;
        String nickname, avatar, background, phone = "", address = "", address2 = ""; int gender;
        final Map<String, LinkedHashSet<Integer>> collected = new HashMap<>();
        final TreeMap<LocalDate, Daily> daily = new TreeMap<>();
        final List<Points> log = new ArrayList<>();
        final Map<Integer, Obtained> medals = new HashMap<>();
        final Map<String, Integer> counters = new HashMap<>();
        final Map<LocalDate, Integer> sharesByDay = new HashMap<>();
        final Map<Integer, String> showMobiles = new HashMap<>();
        User(int id, String account) { this.id = id; this.account = account; }
        LinkedHashSet<Integer> set(String kind) { return collected.computeIfAbsent(kind, k -> new LinkedHashSet<>()); }
    }
    static final class Daily { int quizId, choose, addScore; boolean right; Instant time; JsonArray medals = new JsonArray(); }
    static final class Points { String title; int score; Instant time; }
    static final class Obtained { int level; final String[] times = new String[3], reasons = new String[3]; }
    static final class Token { int userId; Instant issued; Token(int u, Instant i) { userId = u; issued = i; } }

    private final JsonObject data;
    private final Function<String, int[]> imageSize;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<Integer, JsonObject> photos, articles, videos, buildings, knowledge, questions, categories,
            shows, links, medals, activities, areas, directories;

    // per-user state, cleared by reset()
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Media> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextUser = 1, nextUpload = 1;

    Api(JsonObject data, Function<String, int[]> imageSize) {
        this.data = data;
        this.imageSize = imageSize;
        photos = index("photos", "photoId"); articles = index("articles", "articleId"); videos = index("videos", "videoId");
        buildings = index("buildings", "houseId"); knowledge = index("knowledge", "knowledgeId");
        questions = index("questions", "quizId"); categories = index("categories", "tagCategoryId"); shows = index("shows", "showId");
        links = index("links", "linkId"); medals = index("medals", "medalId"); activities = index("activities", "photoActivityId");
        areas = index("areas", "id"); directories = index("directories", "directoryId");
        userRoutes(); collectRoutes(); quizRoutes(); medalRoutes(); photoRoutes(); contentRoutes();
    }

    synchronized void reset() { users.clear(); accounts.clear(); tokens.clear(); uploads.clear(); nextUser = 1; nextUpload = 1; edited.forEach(data::add); edited.clear(); }

    // content entries edited while running, with their values from content.json
    private final Map<String, JsonElement> edited = new HashMap<>();

    /** The operators' edit of a content entry the routes read on each call (version, splash, config): it holds until reset(). */
    synchronized void edit(String key, JsonElement value) { edited.putIfAbsent(key, data.get(key)); data.add(key, value); }

    boolean has(String key) { return routes.containsKey(key); }

    /** Runs one call: the envelope for most, a Raw answer for the few that have none. */
    synchronized Object call(Req r, String authorization) {
        boolean login = r.key.equals("auth/oauth2/token");
        if (authorization != null && authorization.startsWith("Bearer ") && !login) {
            Token t = tokens.get(authorization.substring(7).trim());
            if (t != null && t.issued.plusSeconds(data.get("tokenSeconds").getAsLong()).isBefore(Instant.now())) {
                tokens.remove(authorization.substring(7).trim());
                t = null;
            }
            if (t == null || !users.containsKey(t.userId)) return envelope(1, EXPIRED, null);
            r.user = users.get(t.userId);
        }
        try {
            Object out = routes.get(r.key).apply(r);
            return out instanceof Raw ? out : envelope(0, "success", (JsonElement) out);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return o;
    }

    private void on(String key, Function<Req, Object> f) { routes.put(key.toLowerCase(), f); }

    // ---------------------------------------------------------------- user, login, profile, uploads

    private void userRoutes() {
        on("auth/oauth2/token", r -> {
            String mobile = r.opt("mobile", "");
            if (!"mobile".equals(r.opt("grant_type", "")) || !mobile.matches("ZJC_(WX|WB)@.+"))
                return new Raw(400, "text/plain; charset=utf-8", "登录失败：grant_type 或 mobile 不对");
            User u = accounts.computeIfAbsent(mobile.substring(4), this::newUser);
            String token = UUID.randomUUID().toString();
            tokens.put(token, new Token(u.id, Instant.now()));
            JsonObject o = userInfo(u);
            o.addProperty("access_token", token);
            o.addProperty("token_type", "bearer");
            o.addProperty("expires_in", data.get("tokenSeconds").getAsLong());
            o.addProperty("user_id", String.valueOf(u.id));
            o.addProperty("username", u.nickname);
            o.add("user_info", userInfo(u));
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o));
        });
        on("zjcUser/getInfo", r -> userInfo(r.user()));
        on("appuserzjc/edit", r -> {
            User u = r.user();
            String gender = r.opt("gender", null);
            if (gender != null && !gender.matches("[12]")) throw new ApiError(1, "性别只能是 1 或 2");
            u.nickname = r.str("nickname");
            u.avatar = r.opt("avatar", u.avatar);
            if (gender != null) u.gender = Integer.parseInt(gender);
            u.address = r.opt("address", u.address);
            u.address2 = r.opt("address2", u.address2);
            u.phone = r.opt("phone", u.phone);
            return null;
        });
        on("zjcUser/editBackgroundImage", r -> { r.user().background = r.str("userBackgroundImage"); return null; });
        on("upload/upload/upload", r -> {
            if (r.file == null || r.file.length == 0) throw new ApiError(1, "没有上传文件");
            String biz = r.opt("bizType", "images");
            if (!biz.matches("[A-Za-z]+")) throw new ApiError(1, "bizType 不对");
            String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.') + 1).toLowerCase() : "";
            if (!ext.matches("[a-z0-9]{1,5}")) ext = r.fileType.startsWith("image/") ? r.fileType.substring(6) : "bin";
            String path = "/upload/" + biz + "/" + LocalDate.now(ZONE).toString().replace("-", "") + "/" + nextUpload++ + "." + ext;
            uploads.put(path, new Media(r.fileType.isEmpty() ? "application/octet-stream" : r.fileType, r.file));
            return obj("path", path);
        });
        // The deregister constant (signOut) is the bare host: a call to "/" with a token drops the account.
        on("", r -> {
            User u = r.user();
            users.remove(u.id);
            accounts.remove(u.account);
            tokens.values().removeIf(t -> t.userId == u.id);
            return null;
        });
    }

    private User newUser(String account) {
        JsonObject n = data.getAsJsonObject("newUser");
        User u = new User(nextUser++, account);
        u.nickname = s(n, "nickname") + u.id;
        u.avatar = s(n, "avatar");
        u.background = s(n, "background");
        users.put(u.id, u);
        return u;
    }

    private JsonObject userInfo(User u) {
        int score = score(u);
        String level = "";
        for (JsonElement l : data.getAsJsonArray("levels"))
            if (score >= i(l.getAsJsonObject(), "min")) level = s(l.getAsJsonObject(), "name");
        return obj("userName", u.nickname, "userAvatar", u.avatar, "userBackgroundImage", u.background, "gender", u.gender,
                "phone", u.phone, "address", u.address, "address2", u.address2, "score", score, "level", level);
    }

    // ---------------------------------------------------------------- collections of six kinds

    private void collectRoutes() {
        collect("article", "articleId", articles, this::articleOut, false,
                "zjcArticleCollect/add", "zjcArticleCollect/delete", "zjcArticleCollect/isCollect", "zjcArticleCollect/page");
        collect("photo", "photoId", photos, this::photoOut, true,
                "zjcPhoto/addFavorite", "zjcPhoto/delFavorite", "zjcPhoto/isFavorite", "zjcPhoto/myFavorite");
        collect("video", "videoId", videos, this::videoOut, false,
                "zjcVideoCollect/add", "zjcVideoCollect/delete", "zjcVideoCollect/isCollect", "zjcVideoCollect/page");
        collect("question", "topicId", questions, this::questionOut, false,
                "zjcUserTopic/add", "zjcUserTopic/delete", "zjcUserTopic/checkCollect", "zjcUserTopic/page");
        collect("building", "houseId", buildings, this::buildingOut, false,
                "zjcYardHouseCollect/add", "zjcYardHouseCollect/delete", "zjcYardHouseCollect/isCollect", "zjcYardHouseCollect/getList");
        collect("knowledge", "knowledgeId", knowledge, this::knowledgeOut, false,
                "zjcKnowledgeCollect/add", "zjcKnowledgeCollect/delete", "zjcKnowledgeCollect/isCollect", "zjcKnowledgeCollect/getList");
    }

    private void collect(String kind, String param, Map<Integer, JsonObject> items, BiFunction<JsonObject, User, JsonObject> out,
                         boolean bareFlag, String add, String delete, String is, String list) {
        on(add, r -> {
            User u = r.user();
            need(items, r.num(param));
            boolean fresh = u.set(kind).add(r.num(param));
            return withMedals(obj("isCollect", 1), fresh ? award(u) : new JsonArray());
        });
        on(delete, r -> { need(items, r.num(param)); r.user().set(kind).remove(r.num(param)); return null; });
        on(is, r -> {
            need(items, r.num(param));
            int flag = r.user != null && r.user.set(kind).contains(r.num(param)) ? 1 : 0;
            return bareFlag ? GSON.toJsonTree(flag) : obj("isCollect", flag);
        });
        on(list, r -> {
            List<Integer> ids = r.user == null ? new ArrayList<>() : new ArrayList<>(r.user.set(kind));
            Collections.reverse(ids);
            return page(ids, id -> out.apply(items.get(id), r.user), r);
        });
    }

    private boolean collected(User u, String kind, int id) { return u != null && u.set(kind).contains(id); }

    // ---------------------------------------------------------------- quizzes, daily answer, points

    private void quizRoutes() {
        on("zjctopic/getTodayTopic", r -> questionOut(todayQuestion(), r.user));
        on("zjctopicanswer/getTodayAnswer", r -> status(r.user));
        on("zjctopicanswer/todayAnswer", r -> {
            User u = r.user();
            JsonObject q = todayQuestion();
            JsonArray options = q.getAsJsonArray("options");
            int choose = r.num("todayChooseAnswer");
            String isRight = r.opt("isRight", "1");
            if (choose < 1 || choose > options.size() || !isRight.matches("[12]")) throw new ApiError(1, "答案参数不对");
            if (u.daily.containsKey(today())) throw new ApiError(1, "今日已答题");
            int right = 0;
            for (int k = 0; k < options.size(); k++) if (options.get(k).getAsJsonObject().get("isTrue").getAsBoolean()) right = k;
            Daily d = new Daily();
            d.quizId = i(q, "quizId"); d.choose = choose; d.right = choose - 1 == right; d.time = Instant.now();
            u.daily.put(today(), d);
            if (d.right) d.addScore = addPoints(u, "每日一题答对", points("dailyRight"));
            d.medals = award(u);
            return status(u);
        });
        on("zjctopicanswer/getTodayRankList", r -> {
            int num = r.optNum("num", 10);
            if (num < 1 || num > 100) throw new ApiError(1, "num 超出范围");
            JsonArray out = new JsonArray();
            for (User u : todayRight().stream().limit(num).collect(Collectors.toList()))
                out.add(obj("userName", u.nickname, "userAvatar", u.avatar, "todayRightDays", streak(u), "todayRank", rank(u)));
            return out;
        });
        on("zjctopicanswer/showAnswer", r -> {
            JsonObject show = need(shows, r.num("showId"));
            if (i(show, "type") != 1) throw new ApiError(1, "该专题不能答题");
            return quizResult(r, "show:" + i(show, "showId"), "专题答题 " + s(show, "name"), inShow(i(show, "showId")).size(), i(show, "isRaffle"));
        });
        on("zjctopicanswer/tagCategoryAnswer", r -> {
            JsonObject c = need(categories, r.num("tagCategoryId"));
            return quizResult(r, "category:" + i(c, "tagCategoryId"), "题库答题 " + s(c, "tagCategoryName"), inCategory(i(c, "tagCategoryId")).size(), i(c, "isRaffle"));
        });
        on("zjctopicanswer/searchAnswer", r -> quizResult(r, "searchRight", "搜索答题", 1, 0));
        on("zjctopicanswer/changeShowMobile", r -> {
            int show = i(need(shows, r.num("showId")), "showId");
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(1, "手机号不对");
            r.user().showMobiles.put(show, mobile);
            return null;
        });
        on("zjcshow/getList", r -> list(shows.values(), s -> !r.p.containsKey("isRecommend") || i(s, "isRecommend") == r.num("isRecommend"), this::showOut));
        on("zjcshow/getDetail", r -> showOut(need(shows, r.num("showId"))));
        on("zjctopic/getTopicsInShow", r -> list(inShow(i(need(shows, r.num("showId")), "showId")), q -> true, q -> questionOut(q, r.user)));
        on("zjcTopicTagCategory/getList", r -> list(categories.values(), c -> !r.p.containsKey("status") || i(c, "status") == r.num("status"), c -> categoryOut(c, r.user)));
        on("zjcTopicTagCategory/getDetail", r -> categoryOut(need(categories, r.num("tagCategoryId")), r.user));
        on("zjctopic/getTopicsInTagCategory", r -> list(inCategory(i(need(categories, r.num("tagCategoryId")), "tagCategoryId")), q -> true, q -> questionOut(q, r.user)));
        on("zjctopic/search", r -> {
            String kw = r.opt("keywords", "");
            List<JsonObject> found = questions.values().stream().filter(q -> matches(questionOut(q, null), kw, "name", "topicIntroduce", "answerList", "tagNameNew")).collect(Collectors.toList());
            return page(found, q -> questionOut(q, r.user), r).get("records");
        });
        on("pointsLog/myList", r -> {
            List<Points> log = r.user == null ? new ArrayList<>() : new ArrayList<>(r.user.log);
            Collections.reverse(log);
            return page(log, p -> obj("title", p.title, "score", p.score, "createTime", TIME.format(LocalDateTime.ofInstant(p.time, ZONE))), r);
        });
        on("zjcMonthScoreConfig/getCurrentMonth", r -> {
            JsonObject m = medals.get(i(data.getAsJsonObject("monthChallenge"), "medalId"));
            return obj("score", m.getAsJsonArray("counts").get(0).getAsInt(), "medalName", s(m, "medalName"),
                    "medalImage", s(m, "medalImage"), "monthScore", r.user == null ? 0 : monthScore(r.user));
        });
        on("zjcuserpoints/share", r -> {
            User u = r.user();
            int shares = u.sharesByDay.merge(today(), 1, Integer::sum);
            u.counters.merge("share", 1, Integer::sum);
            int add = shares <= points("shareDailyMax") ? addPoints(u, "分享", points("share")) : 0;
            return withMedals(obj("addScore", add, "newScore", score(u)), award(u));
        });
        on("zjcRecommendTopic/getPushList", r -> page(list(data.getAsJsonArray("topicPush")), e -> fill(e, r.user), r));
    }

    private JsonObject quizResult(Req r, String counter, String title, int topicNum, int isRaffle) {
        User u = r.user();
        int right = r.num("rightNum");
        if (right < 1 || right > topicNum) throw new ApiError(1, "答对题数不对");
        u.counters.merge(counter, right, Integer::sum);
        int add = addPoints(u, title, right * points("quizRight"));
        return withMedals(obj("addScore", add, "newScore", score(u), "rightNum", right, "topicNum", topicNum, "isRaffle", isRaffle), award(u));
    }

    private JsonObject todayQuestion() {
        List<JsonObject> all = new ArrayList<>(questions.values());
        return all.get((int) Math.floorMod(today().toEpochDay(), (long) all.size()));
    }

    private JsonObject status(User u) {
        Daily d = u == null ? null : u.daily.get(today());
        JsonObject o = obj("hasAnswer", d == null ? 2 : 1, "quizId", i(todayQuestion(), "quizId"),
                "newScore", u == null ? 0 : score(u), "monthScore", u == null ? 0 : monthScore(u),
                "todayRightDays", u == null ? 0 : streak(u), "todayRank", u == null ? 0 : rank(u));
        if (d != null) {
            o.addProperty("isRight", d.right ? 1 : 2);
            o.addProperty("todayChooseAnswer", String.valueOf(d.choose));
            o.addProperty("addScore", d.addScore);
            withMedals(o, d.medals);
        }
        return o;
    }

    private List<User> todayRight() {
        return users.values().stream().filter(u -> u.daily.containsKey(today()) && u.daily.get(today()).right)
                .sorted((a, b) -> a.daily.get(today()).time.compareTo(b.daily.get(today()).time)).collect(Collectors.toList());
    }

    private int rank(User u) { return todayRight().indexOf(u) + 1; }

    /** Days in a row, in this month, with a right daily answer, up to today (or yesterday if today is still open). */
    private int streak(User u) {
        LocalDate day = today();
        Daily d = u.daily.get(day);
        if (d != null && !d.right) return 0;
        if (d == null) day = day.minusDays(1);
        int n = 0;
        while (YearMonth.from(day).equals(YearMonth.from(today())) && u.daily.containsKey(day) && u.daily.get(day).right) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private int addPoints(User u, String title, int score) {
        Points p = new Points();
        p.title = title; p.score = score; p.time = Instant.now();
        u.log.add(p);
        return score;
    }

    private int score(User u) { return u.log.stream().mapToInt(p -> p.score).sum(); }

    private int monthScore(User u) {
        YearMonth now = YearMonth.now(ZONE);
        return u.log.stream().filter(p -> YearMonth.from(p.time.atZone(ZONE)).equals(now)).mapToInt(p -> p.score).sum();
    }

    private int points(String k) { return data.getAsJsonObject("points").get(k).getAsInt(); }

    private List<JsonObject> inShow(int showId) { return questions.values().stream().filter(q -> i(q, "showId") == showId).collect(Collectors.toList()); }

    private List<JsonObject> inCategory(int id) { return questions.values().stream().filter(q -> i(q, "tagCategoryId") == id).collect(Collectors.toList()); }

    private JsonObject questionOut(JsonObject q, User u) {
        JsonObject o = q.deepCopy();
        o.remove("options");
        o.addProperty("answerList", GSON.toJson(q.get("options")));
        JsonObject c = categories.get(i(q, "tagCategoryId")), show = shows.get(i(q, "showId"));
        o.addProperty("tagId", i(q, "tagCategoryId"));
        o.addProperty("tagCategoryName", c == null ? "" : s(c, "tagCategoryName"));
        o.addProperty("tagNameNew", c != null ? s(c, "tagCategoryName") : show != null ? s(show, "name") : "");
        o.addProperty("isCollect", collected(u, "question", i(q, "quizId")) ? 1 : 0);
        return o;
    }

    private JsonObject showOut(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("awards");
        o.addProperty("awardList", s.has("awards") ? GSON.toJson(s.get("awards")) : "");
        JsonObject m = medals.get(i(s, "medalId"));
        o.addProperty("medalName", m == null ? "" : s(m, "medalName"));
        o.addProperty("medalIcon", m == null ? "" : s(m, "medalImage"));
        o.addProperty("topicNum", inShow(i(s, "showId")).size());
        return o;
    }

    private JsonObject categoryOut(JsonObject c, User u) {
        JsonObject o = c.deepCopy();
        int id = i(c, "tagCategoryId");
        o.addProperty("tagId", id);
        o.addProperty("topicNum", inCategory(id).size());
        JsonArray ms = new JsonArray();
        for (JsonObject m : medals.values())
            if (s(m, "rule").equals("category") && i(m, "target") == id) ms.add(medalOut(m, u));
        if (ms.size() > 0) {
            o.add("medalList", ms);
            o.addProperty("medalName", s(ms.get(0).getAsJsonObject(), "medalName"));
            o.addProperty("rightNum", i(ms.get(0).getAsJsonObject(), "rightNum"));
        }
        return o;
    }

    // ---------------------------------------------------------------- medals

    private void medalRoutes() {
        on("zjcUserMedal/getTodayMedal", r -> {
            JsonObject cfg = data.getAsJsonObject("todayMedal"), streak = medals.get(i(cfg, "streakMedalId"));
            String mmdd = today().toString().substring(5);
            JsonObject day = medals.values().stream().filter(m -> s(m, "rule").equals("dayRight") && s(m, "date").equals(mmdd)).findFirst().orElse(null);
            JsonObject o = medalOut(day != null ? day : streak, r.user);
            o.addProperty("isTodayMedal", day != null ? 1 : 0);
            o.addProperty("rightMedalName", s(streak, "medalName"));
            o.addProperty("rightNum", i(medalOut(streak, r.user), "rightNum"));
            o.addProperty("monthMedalName", s(cfg, "monthMedalName"));
            return o;
        });
        on("zjcUserMedal/getRecentList", r -> {
            List<JsonObject> all = medals.values().stream().map(m -> medalOut(m, r.user)).collect(Collectors.toList());
            all.sort((a, b) -> s(b, "obtainTime").compareTo(s(a, "obtainTime")));
            return GSON.toJsonTree(all.subList(0, Math.min(5, all.size())));
        });
        on("zjcUserMedal/getListByGroup", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject m : medals.values())
                groups.computeIfAbsent(s(m, "medalCategoryName"), k -> new JsonArray()).add(obj("medalCategoryName", s(m, "medalCategoryName"), "medalList", list(medalOut(m, r.user))));
            JsonArray out = new JsonArray();
            groups.forEach((name, cells) -> out.add(obj("medalCategoryName", name, "groupList", cells)));
            return out;
        });
        on("zjcUserMedal/getList", r -> list(medals.values(), m -> true, m -> medalOut(m, r.user)));
    }

    /** Raises the user's medal levels to what the medal rules in the data give now; returns those won. */
    private JsonArray award(User u) {
        JsonArray won = new JsonArray();
        for (JsonObject m : medals.values()) {
            JsonArray counts = m.getAsJsonArray("counts");
            int value = metric(u, m), level = 0;
            for (JsonElement c : counts) if (value >= c.getAsInt()) level++;
            Obtained o = u.medals.computeIfAbsent(i(m, "medalId"), k -> new Obtained());
            if (level <= o.level) continue;
            for (; o.level < level; o.level++) {
                o.times[o.level] = TIME.format(LocalDateTime.now(ZONE));
                o.reasons[o.level] = s(m, "medalRule") + "（达到 " + counts.get(o.level).getAsInt() + "）";
            }
            won.add(medalOut(m, u));
        }
        return won;
    }

    private int metric(User u, JsonObject m) {
        switch (s(m, "rule")) {
            case "dailyRight": return (int) u.daily.values().stream().filter(d -> d.right).count();
            case "streak": return streak(u);
            case "score": return score(u);
            case "monthScore": return monthScore(u);
            case "collect": return u.collected.values().stream().mapToInt(LinkedHashSet::size).sum();
            case "dayRight":
                Daily d = u.daily.get(LocalDate.parse(today().getYear() + "-" + s(m, "date")));
                return d != null && d.right ? 1 : 0;
            default: return u.counters.getOrDefault(s(m, "rule") + (m.has("target") ? ":" + i(m, "target") : ""), 0);
        }
    }

    private JsonObject medalOut(JsonObject m, User u) {
        JsonObject o = m.deepCopy();
        JsonArray counts = m.getAsJsonArray("counts");
        Obtained got = u == null ? null : u.medals.get(i(m, "medalId"));
        int level = got == null ? 0 : got.level;
        o.addProperty("multipleLevel", counts.size() > 1 ? 1 : 0);
        o.addProperty("hasObtain", level > 0 ? 1 : 2);
        o.addProperty("medalLevel", level);
        o.addProperty("rightNum", counts.get(Math.min(level, counts.size() - 1)).getAsInt());
        for (int k = 0; k < level; k++) {
            o.addProperty("obtainTimeLevel" + (k + 1), got.times[k]);
            o.addProperty("obtainReasonLevel" + (k + 1), got.reasons[k]);
            o.addProperty("obtainTime", got.times[k]);
            o.addProperty("obtainReason", got.reasons[k]);
        }
        // A single-level medal is shown as the gold one (BadgeDetailAdapter reads level 3).
        if (counts.size() == 1 && level > 0) {
            o.addProperty("obtainTimeLevel3", got.times[0]);
            o.addProperty("obtainReasonLevel3", got.reasons[0]);
        }
        return o;
    }

    private static JsonObject withMedals(JsonObject o, JsonArray won) {
        if (won.size() > 0) o.add("medalList", won);
        return o;
    }

    // ---------------------------------------------------------------- photos

    private void photoRoutes() {
        on("zjcPhoto/page", r -> {
            boolean inList = "1".equals(r.opt("showInList", "0"));
            int area = r.optNum("areaId", 0), season = r.optNum("season", 0), sizeType = r.optNum("sizeType", 0);
            List<String> areaIds = csv(r.opt("areaIds", "")), seasons = csv(r.opt("seasons", "")), dirs = csv(r.opt("directoryIds", ""));
            String kw = r.opt("keywords", "");
            List<JsonObject> found = photos.values().stream().filter(p -> inList ? i(p, "showInList") == 1 : i(p, "isDrawer") != 1)
                    .filter(p -> area == 0 || i(p, "areaId") == area).filter(p -> season == 0 || i(p, "season") == season)
                    .filter(p -> areaIds.isEmpty() || areaIds.contains(s(p, "areaId")))
                    .filter(p -> seasons.isEmpty() || seasons.contains(s(p, "season")))
                    .filter(p -> dirs.isEmpty() || dirs.contains(s(p, "directoryId")))
                    .filter(p -> sizeType == 0 || (sizeType == 1) == (i(photoOut(p, null), "photoWidth") >= i(photoOut(p, null), "photoHeight")))
                    .filter(p -> matches(photoOut(p, null), kw, "photoName", "photoAddress", "areaName", "roadName", "tagName"))
                    .collect(Collectors.toList());
            return page(found, p -> photoOut(p, r.user), r);
        });
        on("zjcPhoto/detail", r -> photoOut(need(photos, r.num("photoId")), r.user));
        on("zjcPhoto/detailTourist", r -> {
            JsonObject p = need(photos, r.num("photoId"));
            if (i(p, "sourceType") != 2) throw new ApiError(1, "不是游客作品");
            return photoOut(p, r.user);
        });
        on("zjcPhoto/getPhotosByDrawer", r -> {
            int drawer = r.num("drawerId");
            if (i(need(photos, drawer), "isDrawer") != 1) throw new ApiError(1, "不是图集");
            return list(photos.values(), p -> i(p, "drawerId") == drawer, p -> photoOut(p, r.user));
        });
        on("zjcPhoto/getPhotoKnowledgeList", r -> {
            int photo = i(need(photos, r.num("photoId")), "photoId");
            return list(knowledge.values(), k -> i(k, "photoId") == photo, k -> knowledgeOut(k, r.user));
        });
        on("zjcPhoto/getTodayPhoto", r -> {
            List<JsonObject> daily = photos.values().stream().filter(p -> i(p, "showInList") == 1 && i(p, "isDrawer") != 1).collect(Collectors.toList());
            JsonObject o = photoOut(daily.get((int) Math.floorMod(today().toEpochDay(), (long) daily.size())), r.user);
            o.addProperty("todayImageUrl", s(o, "photoUrl"));
            o.addProperty("todayImageCutPosition", 1);
            return o;
        });
        on("zjcPhoto/pageTourist", r -> {
            int act = r.optNum("photoActivityId", 0);
            return page(photos.values().stream().filter(p -> i(p, "sourceType") == 2 && (act == 0 || i(p, "photoActivityId") == act)).collect(Collectors.toList()), p -> photoOut(p, r.user), r);
        });
        on("zjcPhotoActivity/getPhotoList", r -> {
            int act = i(need(activities, r.num("photoActivityId")), "photoActivityId");
            return page(photos.values().stream().filter(p -> i(p, "photoActivityId") == act).collect(Collectors.toList()), p -> photoOut(p, r.user), r);
        });
        on("zjcPhotoActivity/queryCurrent", r -> list(activities.values(), a -> !r.p.containsKey("isRecommend") || i(a, "isRecommend") == r.num("isRecommend"), a -> a));
        on("zjcPhotoSearch/queryAllHotSearch", r -> {
            List<JsonObject> hot = list(data.getAsJsonArray("hotSearch"));
            hot.sort((a, b) -> i(a, "photoSearchSort") - i(b, "photoSearchSort"));
            return GSON.toJsonTree(hot);
        });
        on("zjcareas/page", r -> page(new ArrayList<>(areas.values()), a -> obj("id", i(a, "id"), "name", s(a, "name")), r));
        on("zjcareas/getTagList", r -> need(areas, r.num("areaId")).get("tags"));
        on("zjcPhotoDirectory/getAll", r -> list(directories.values(), d -> !r.p.containsKey("status") || i(d, "status") == r.num("status"),
                d -> obj("directoryId", i(d, "directoryId"), "directoryName", s(d, "directoryName"), "pid", i(d, "pid"))));
        on("zjcPhotoDirectory/getTagList", r -> need(directories, r.num("directoryId")).get("tags"));
    }

    private JsonObject photoOut(JsonObject p, User u) {
        JsonObject o = p.deepCopy();
        int[] size = imageSize.apply(s(p, "photoUrl"));
        if (!p.has("photoWidth")) { o.addProperty("photoWidth", size[0]); o.addProperty("photoHeight", size[1]); }
        JsonObject area = areas.get(i(p, "areaId")), act = activities.get(i(p, "photoActivityId"));
        o.addProperty("areaName", area == null ? "" : s(area, "name"));
        o.addProperty("activityName", act == null ? "" : s(act, "activityName"));
        o.addProperty("photoTagName", s(p, "tagName"));
        for (String f : new String[]{"listImageSquareUrl", "shareSquareUrl"}) if (!p.has(f)) o.addProperty(f, s(p, "photoUrl"));
        o.addProperty("knowledgeNum", (int) knowledge.values().stream().filter(k -> i(k, "photoId") == i(p, "photoId")).count());
        o.addProperty("isCollect", collected(u, "photo", i(p, "photoId")) ? 1 : 0);
        return o;
    }

    private JsonObject knowledgeOut(JsonObject k, User u) {
        JsonObject o = k.deepCopy();
        o.addProperty("isCollect", collected(u, "knowledge", i(k, "knowledgeId")) ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- buildings, articles, videos, links, home, app

    private void contentRoutes() {
        on("zjcyardhouse/getAllNew", r -> list(buildings.values(), b -> true, b -> buildingOut(b, r.user)));
        on("zjcyardhouse/{id}", r -> buildingOut(need(buildings, r.pathId), r.user));
        on("zjcyardhouse/search", r -> {
            String kw = r.opt("houseName", r.opt("keywords", ""));
            return page(buildings.values().stream().filter(b -> matches(buildingOut(b, null), kw, "houseName", "areaName", "houseIntro")).collect(Collectors.toList()), b -> buildingOut(b, r.user), r);
        });
        on("zjcarticle/search", r -> {
            String kw = r.opt("keywords", "");
            return page(articles.values().stream().filter(a -> matches(a, kw, "articleTitle", "articleIntro", "areaName", "articleXiqueTitle", "html")).collect(Collectors.toList()), a -> articleOut(a, r.user), r);
        });
        on("zjcarticle/getHtmlById/{id}", r -> {
            JsonObject a = articles.get(r.pathId);
            return a == null ? new Raw(404, "text/html; charset=utf-8", "") : new Raw(200, "text/html; charset=utf-8", s(a, "html"));
        });
        on("zjcarticle/getHtmlShareById/{id}", r -> {
            JsonObject a = articles.get(r.pathId), t = data.getAsJsonObject("templates");
            if (a == null) return new Raw(404, "text/html; charset=utf-8", "");
            return new Raw(200, "text/html; charset=utf-8", s(t, "article_html").replace("{{ style }}", s(t, "article_css")).replace("{{ content }}", s(a, "html")));
        });
        on("html_templates", r -> {
            JsonObject t = data.getAsJsonObject("templates");
            JsonArray named = new JsonArray();
            for (String name : t.keySet()) named.add(obj("name", name, "code", s(t, name)));
            JsonObject body = envelope(0, "success", obj("article_css", s(t, "article_css"), "article_html", s(t, "article_html"), "html_templates", named));
            body.add("html_templates", named);
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(body));
        });
        on("zjcConfig/getDetail", r -> data.get("config"));
        on("version/getVersion", r -> {
            if (!r.opt("appCode", "").startsWith("zjc_")) throw new ApiError(1, "appCode 不对");
            String version = r.str("version");
            if (!version.matches("\\d+(\\.\\d+)*")) throw new ApiError(1, "version 不对");
            JsonObject v = data.getAsJsonObject("version").deepCopy();
            v.addProperty("status", i(v, "appVersionCode") > Long.parseLong(version.replace(".", "")) ? 1 : 0);
            return v;
        });
        on("zjcOpenpage/getToday", r -> {
            JsonArray all = data.getAsJsonArray("splash");
            return all.get((int) Math.floorMod(today().toEpochDay(), (long) all.size()));
        });
        on("zjcRecommendHome/getPushList", r -> page(list(data.getAsJsonArray("homePush")), e -> fill(e, r.user), r));
        on("zjcRecommendHome/getLinkList", r -> list(links.values(), l -> !r.p.containsKey("isRecommend") || i(l, "isRecommend") == r.num("isRecommend"), this::linkOut));
        on("zjcLinkContent/queryVideoList", r -> page(linked(r, "videoIds", videos), v -> videoOut(v, r.user), r));
        on("zjcLinkContent/queryArticleList", r -> page(linked(r, "articleIds", articles), a -> articleOut(a, r.user), r));
        on("zjcLinkContent/queryPhotoList", r -> page(linked(r, "photoIds", photos), p -> photoOut(p, r.user), r));
        on("zjcLinkContent/queryLinkList", r -> page(linked(r, "linkIds", links), this::linkOut, r));
        on("zjcLinkContent/queryJzShowList", r -> GSON.toJsonTree(linked(r, "showIds", shows).stream().map(this::showOut).collect(Collectors.toList())));
        on("zjcLinkContent/queryJzPhotoActivityList", r -> GSON.toJsonTree(linked(r, "activityIds", activities)));
        on("zjcLinkContent/queryJzPushList", r -> {
            JsonObject content = need(links, r.num("linkId")).getAsJsonObject("content");
            return page(content == null || !content.has("push") ? new ArrayList<>() : list(content.getAsJsonArray("push")), e -> fill(e, r.user), r);
        });
    }

    private List<JsonObject> linked(Req r, String field, Map<Integer, JsonObject> items) {
        JsonObject content = need(links, r.num("linkId")).getAsJsonObject("content");
        List<JsonObject> out = new ArrayList<>();
        if (content != null && content.has(field))
            for (JsonElement id : content.getAsJsonArray(field)) if (items.containsKey(id.getAsInt())) out.add(items.get(id.getAsInt()));
        return out;
    }

    /** A pushed card ({dataType, dataId}) filled in from the item it names. */
    private JsonObject fill(JsonObject e, User u) {
        int id = i(e, "dataId");
        JsonObject o;
        String title, sub, image;
        switch (i(e, "dataType")) {
            case 1: o = articleOut(need(articles, id), u); title = "articleTitle"; sub = "articleIntro"; image = "articleImage"; break;
            case 2: case 4: o = linkOut(need(links, id)); title = "linkTitle"; sub = "linkSubTitle"; image = "linkImage"; break;
            case 6: o = videoOut(need(videos, id), u); o.addProperty("linkUrl", s(o, "videoUrl")); title = "videoTitle"; sub = "videoSubTitle"; image = "videoImage"; break;
            case 7: o = buildingOut(need(buildings, id), u); title = "houseName"; sub = "houseIntro"; image = "houseImage"; break;
            default: o = photoOut(need(photos, id), u); title = "photoAddress"; sub = "photoName"; image = "photoUrl"; break;
        }
        o.addProperty("dataTitle", s(o, title));
        o.addProperty("dataSubTitle", s(o, sub));
        o.addProperty("dataImage", s(o, image));
        for (String k : e.keySet()) o.add(k, e.get(k));
        return o;
    }

    private JsonObject buildingOut(JsonObject b, User u) {
        JsonObject o = b.deepCopy(), area = areas.get(i(b, "areaId"));
        o.addProperty("areaName", area == null ? "" : s(area, "name"));
        o.addProperty("isCollect", collected(u, "building", i(b, "houseId")) ? 1 : 0);
        return o;
    }

    private JsonObject articleOut(JsonObject a, User u) {
        JsonObject o = a.deepCopy();
        o.remove("html");
        o.addProperty("dataId", i(a, "articleId"));
        o.addProperty("dataTitle", s(a, "articleTitle"));
        o.addProperty("dataSubTitle", s(a, "articleIntro"));
        o.addProperty("dataImage", s(a, "articleImage"));
        o.addProperty("isCollect", collected(u, "article", i(a, "articleId")) ? 1 : 0);
        return o;
    }

    private JsonObject videoOut(JsonObject v, User u) {
        JsonObject o = v.deepCopy();
        o.addProperty("dataId", i(v, "videoId"));
        o.addProperty("dataTitle", s(v, "videoTitle"));
        o.addProperty("dataSubTitle", s(v, "videoSubTitle"));
        o.addProperty("dataImage", s(v, "videoImage"));
        o.addProperty("isCollect", collected(u, "video", i(v, "videoId")) ? 1 : 0);
        return o;
    }

    private JsonObject linkOut(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.remove("content");
        int type = i(l, "linkType");
        o.addProperty("dataId", i(l, "linkId"));
        o.addProperty("dataType", type >= 3 && type <= 7 ? 4 : type == 2 ? 2 : 1);
        o.addProperty("dataTitle", s(l, "linkTitle"));
        o.addProperty("dataSubTitle", s(l, "linkSubTitle"));
        o.addProperty("dataImage", s(l, "linkImage"));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private LocalDate today() { return LocalDate.now(ZONE); }

    private Map<Integer, JsonObject> index(String list, String id) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : list(data.getAsJsonArray(list))) m.put(o.get(id).getAsInt(), o);
        return m;
    }

    private static JsonObject need(Map<Integer, JsonObject> items, int id) {
        JsonObject o = items.get(id);
        if (o == null) throw new ApiError(1, "数据不存在：" + id);
        return o;
    }

    /** {records, total} of the page given by current (1-based) and size; past the end, records is empty. */
    private static <T> JsonObject page(List<T> all, Function<T, JsonObject> render, Req r) {
        int current = r.optNum("current", 1), size = r.optNum("size", 10);
        if (current < 1 || size < 1) throw new ApiError(1, "分页参数不对");
        JsonArray records = new JsonArray();
        for (int k = (current - 1) * size; k < Math.min(all.size(), (long) current * size); k++) records.add(render.apply(all.get(k)));
        return obj("records", records, "total", all.size(), "current", current, "size", size, "pages", (all.size() + size - 1) / size);
    }

    private static <T> JsonArray list(java.util.Collection<T> all, Predicate<T> keep, Function<T, JsonElement> render) {
        JsonArray out = new JsonArray();
        for (T t : all) if (keep.test(t)) out.add(render.apply(t));
        return out;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray list(JsonObject one) { JsonArray a = new JsonArray(); a.add(one); return a; }

    private static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword.isEmpty()) return true;
        for (String f : fields) if (s(o, f).toLowerCase().contains(keyword.toLowerCase())) return true;
        return false;
    }

    static int i(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }

    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        return o;
    }
}
