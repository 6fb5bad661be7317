/*
 * Stands in for the app's server, which can't be had: an in-process HTTP server on 127.0.0.1 (free
 * port) that answers every call HttpModel makes from seed.json (read afresh at each start) and keeps
 * what the app sends in memory. Form posts (user/head is multipart) get HTTP 200 with
 * {"code":"1","data":...} or {"code":"0","msg":"..."}; an unknown path gets 404. Lists are pages of
 * 10 by the page sent. Image urls are built from the request's Host; GET /img/NAME serves img/ and
 * uploaded avatars. News ids are unique across articles, columns and image sets. Game ids double as
 * topic category ids (11 英雄联盟, 12 王者荣耀): the hot page's topics and its 更多 (topic/list with
 * the game id) come from that category.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackEnd {
    /** The seed's today: news, topics and results lie before it, the schedule after. */
    private static final LocalDateTime NOW = LocalDateTime.of(2024, 6, 30, 22, 0);
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] COLOURS = {"red", "orange", "yellow", "green", "cyan", "blue", "purple", "pink", "gray", "brown"};
    private static final String[] HANDLES = {"Ace", "Blaze", "Crow", "Dusk", "Echo", "Frost", "Gale", "Hex", "Ion", "Jade", "Kite", "Lynx", "Mako"};
    private static final String SURNAMES = "王李张刘陈杨赵黄周吴", GIVEN = "浩宇轩然博杰涛明磊鑫";
    /** Pictures in the image sets, in turn. */
    private static final int[] PICTURES = {5, 3, 4, 1, 2, 6};

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    // The data, used under this object's lock; host and files are the current request's.
    private String host;
    private Map<String, byte[]> files;
    private final Map<String, JSONObject> users = new LinkedHashMap<>(), games = new LinkedHashMap<>(), teams = new LinkedHashMap<>(),
            news = new LinkedHashMap<>(), categories = new LinkedHashMap<>(), topics = new LinkedHashMap<>();
    /** Newest first: results, comments, follows [userId, attentionId]; days nearest first; kept: feedback and reports. */
    private final List<JSONObject> results = new ArrayList<>(), days = new ArrayList<>(), comments = new ArrayList<>(), kept = new ArrayList<>();
    private final List<String[]> follows = new ArrayList<>();
    /** The latest code by account; uploaded avatars by file name. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private static class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    public static BackEnd start() {
        try {
            return new BackEnd();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackEnd() throws IOException {
        seed();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "back-end");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** The feedback and reports kept so far, oldest first: each {kind, and the fields sent}. */
    public synchronized List<JSONObject> kept() {
        return new ArrayList<>(kept);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void seed() throws IOException {
        JSONObject seed;
        try (InputStream in = BackEnd.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        for (JSONObject u : seed.getJSONArray("users").toJavaList(JSONObject.class)) {
            users.put(s(u, "id"), u);
        }
        for (JSONArray f : seed.getJSONArray("follows").toJavaList(JSONArray.class)) {
            follows.add(new String[]{f.getString(0), f.getString(1)});
        }
        int teamId = 101, articleId = 1001, columnId = 2001, atlasId = 3001, topicId = 5001;
        for (JSONObject g : seed.getJSONArray("games").toJavaList(JSONObject.class)) {
            String game = s(g, "id");
            games.put(game, g);
            // Teams of five players; "Name|中文名|country".
            List<String> ts = new ArrayList<>();
            JSONArray names = g.getJSONArray("teams");
            for (int i = 0; i < names.size(); i++) {
                String[] n = names.getString(i).split("\\|");
                String id = String.valueOf(teamId++), year = String.valueOf(2012 + i % 8);
                JSONArray players = new JSONArray();
                for (int j = 0, k = i * 5; j < 5; j++, k++) {
                    players.add(obj("playerImg", COLOURS[k % 10], "playerName", n[0].replaceAll("[^A-Z]", "") + "." + HANDLES[k % HANDLES.length],
                            "realName", "" + SURNAMES.charAt(k % 10) + GIVEN.charAt((i * 3 + j * 7) % 10) + GIVEN.charAt((i + j) % 10)));
                }
                teams.put(id, obj("id", id, "game", game, "teamName", n[0], "chineseName", n[1], "country", n[2],
                        "buildTime", year + "-0" + (1 + i % 9) + "-01", "img", COLOURS[i % 10], "players", players,
                        "introduction", n[1] + "战队成立于" + year + "年，是" + s(g, "league") + "的一支劲旅。"));
                ts.add(id);
            }
            // Results: every team met every other once, three matches a day; the earlier team mostly won.
            int k = 0, n = ts.size();
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++, k++) {
                    String score = (i + j) % 4 != 0 ? (i * j % 2 == 0 ? "2:0" : "2:1") : (i * j % 2 == 0 ? "0:2" : "1:2");
                    results.add(obj("game", game, "a", ts.get(i), "b", ts.get(j), "score", score,
                            "date", NOW.minusDays(1 + k / 3).withHour(19 - 2 * (k % 3)).format(MINUTE)));
                }
            }
            // The schedule: twelve days, two matches a day.
            for (int d = 0; d < 12; d++) {
                LocalDateTime day = NOW.plusDays(d + 1);
                days.add(obj("game", game, "date", day.toLocalDate().toString(), "matches", List.of(
                        obj("a", ts.get(d % n), "b", ts.get((d + 6) % n), "date", day.withHour(17).format(MINUTE)),
                        obj("a", ts.get((d + 3) % n), "b", ts.get((d + 9) % n), "date", day.withHour(19).format(MINUTE)))));
            }
            // Articles (the hot lists), twelve columns and twelve image sets, newest first.
            JSONArray titles = g.getJSONArray("articles"), columns = g.getJSONArray("columns"), sets = g.getJSONArray("atlas");
            for (int i = 0; i < titles.size(); i++) {
                addNews(articleId++, "1", g, titles.getString(i), i, COLOURS[(i + 2) % 10]);
            }
            for (int i = 0; i < 12; i++) {
                JSONArray c = columns.getJSONArray(i % columns.size());
                addNews(columnId++, "2", g, c.getString(1) + " 第" + (i / columns.size() + 1) + "期", i, COLOURS[(i + 5) % 10])
                        .fluentPut("introduce", c.getString(0)).fluentPut("keyWord", c.getString(2));
            }
            for (int i = 0; i < 12; i++) {
                String[] pictures = new String[PICTURES[i % PICTURES.length]];
                for (int p = 0; p < pictures.length; p++) {
                    pictures[p] = COLOURS[(i + p) % 10];
                }
                addNews(atlasId++, "3", g, sets.getString(i % sets.size()) + " 第" + (i / sets.size() + 1) + "组", i, pictures);
            }
        }
        // Topic categories, each with "count" topics cycling its texts, with 0 to 3 pictures; authors take turns.
        List<String> userIds = new ArrayList<>(users.keySet());
        JSONArray cats = seed.getJSONArray("categories");
        for (int c = 0; c < cats.size(); c++) {
            JSONObject cat = cats.getJSONObject(c);
            categories.put(s(cat, "id"), cat);
            JSONArray texts = cat.getJSONArray("topics");
            for (int k = 0; k < cat.getIntValue("count"); k++) {
                JSONArray imgs = new JSONArray();
                for (int i = 0; i < k % 4; i++) {
                    imgs.add(COLOURS[(k + i + c) % 10]);
                }
                String id = String.valueOf(topicId++);
                topics.put(id, obj("topIcId", id, "typeId", s(cat, "id"), "userId", userIds.get((k + c) % userIds.size()),
                        "subInfo", texts.getString(k % texts.size()) + (k < texts.size() ? "" : "（" + (k / texts.size() + 1) + "）"),
                        "imgs", imgs, "viewNum", 30 + Integer.parseInt(id) * 37 % 500, "createDate", NOW.minusDays(k).minusHours(c + 1).format(MINUTE)));
            }
        }
        JSONArray cs = seed.getJSONArray("comments");
        for (int i = 0; i < cs.size(); i++) {
            JSONArray c = cs.getJSONArray(i);
            comments.add(obj("type", c.getString(0), "id", c.getString(1), "userId", c.getString(2), "content", c.getString(3),
                    "createDate", NOW.minusMinutes(37L * (i + 1)).format(MINUTE)));
        }
    }

    private JSONObject addNews(int id, String kind, JSONObject game, String title, int age, String... imgs) {
        JSONObject n = obj("id", String.valueOf(id), "kind", kind, "game", s(game, "id"), "title", title, "img", imgs[0],
                "imgs", List.of(imgs), "viewNum", 100 + id * 37 % 900, "createDate", NOW.toLocalDate().minusDays(age).toString(),
                "content", title + "。\n这是" + s(game, "name") + "的一篇" + List.of("资讯", "专栏", "图集").get(Integer.parseInt(kind) - 1) + "，由替身服务器写出。");
        news.put(String.valueOf(id), n);
        return n;
    }

    private void routes() {
        // → [{typeId, typeName}]: the games.
        routes.put("game/types", p -> map(games.values(), g -> obj("typeId", s(g, "id"), "typeName", s(g, "name"))));
        // (type) → {bannerVos:[{bannerId, imgUrl}], articleResultVoList:[article], articleResultVos:[article],
        //   topIcResultVoList:[{topIcId, subject, commentNum, commentsImg:[commenters' avatars]}], gameResultVoList:[match]}:
        // banner = first 3 articles; the lists halve the articles; the newest 2 topics of the game's category; 2 latest results.
        routes.put("home/hot", p -> {
            String game = game(p);
            List<JSONObject> articles = news(game, "1"), hot = topicsWhere(t -> s(t, "typeId").equals(game));
            int half = (articles.size() + 1) / 2;
            return obj("bannerVos", map(articles.subList(0, Math.min(3, articles.size())), a -> obj("bannerId", s(a, "id"), "imgUrl", url(s(a, "img")))),
                    "articleResultVoList", map(articles.subList(0, half), this::article),
                    "articleResultVos", map(articles.subList(half, articles.size()), this::article),
                    "topIcResultVoList", map(hot.subList(0, Math.min(2, hot.size())), t -> obj("topIcId", s(t, "topIcId"),
                            "subject", s(t, "subInfo"), "commentNum", count(s(t, "topIcId"), "2"), "commentsImg", comments(s(t, "topIcId"), "2")
                                    .stream().map(c -> url(s(users.get(s(c, "userId")), "img"))).distinct().limit(5).toList())),
                    "gameResultVoList", map(results.stream().filter(r -> s(r, "game").equals(game)).limit(2).toList(), this::match));
        });
        // (type, page) → {list:[{articleId, articleName, introduce, keyWord, img, commentNum, viewNum, createDate}]}
        routes.put("home/columns", p -> obj("list", map(page(news(game(p), "2"), p),
                a -> article(a).fluentPut("introduce", s(a, "introduce")).fluentPut("keyWord", s(a, "keyWord")))));
        // (type, page) → {list:[image set]}
        routes.put("home/atlas", p -> obj("list", map(page(news(game(p), "3"), p), this::atlas)));
        // (keyword, page) → {searchArticleVo:{list:[article or column]}, searchObtainVo:{list:[image set]}}, by title.
        routes.put("search", p -> {
            String word = p.getOrDefault("keyword", "").trim().toLowerCase();
            check(!word.isEmpty(), "请输入关键词");
            Predicate<JSONObject> hit = n -> s(n, "title").toLowerCase().contains(word);
            return obj("searchArticleVo", obj("list", map(page(news.values().stream().filter(hit.and(n -> !s(n, "kind").equals("3"))).toList(), p), this::article)),
                    "searchObtainVo", obj("list", map(page(news.values().stream().filter(hit.and(n -> s(n, "kind").equals("3"))).toList(), p), this::atlas)));
        });
        // (id, typeClassId) → {id, typeClassId, title, createDate, viewNum, commentNum, content, imgs:[urls]}; views count up.
        // The id alone names the item: the app opens every hit on the news tab, columns too, as "1".
        routes.put("news/detail", p -> {
            JSONObject n = known(news, p.get("id"), "内容不存在");
            n.put("viewNum", n.getIntValue("viewNum") + 1);
            return obj("id", s(n, "id"), "typeClassId", s(n, "kind"), "title", s(n, "title"), "createDate", s(n, "createDate"),
                    "viewNum", s(n, "viewNum"), "commentNum", count(s(n, "id"), "1"), "content", s(n, "content"), "imgs", urls(n));
        });
        // (type, page) → {list:[{scheduleDate, scheduleTeamVoList:[match without score]}]}: ten days a page.
        routes.put("match/schedule", p -> {
            String game = game(p);
            return obj("list", map(page(days.stream().filter(d -> s(d, "game").equals(game)).toList(), p), d -> obj("scheduleDate", s(d, "date"),
                    "scheduleTeamVoList", map(d.getJSONArray("matches").toJavaList(JSONObject.class), this::match))));
        });
        // (type, page) → {list:[{rank, teamId, teamName, teamImg, score "W胜L负"}]}, by wins.
        routes.put("match/rank", p -> {
            String game = game(p);
            List<JSONObject> ranked = new ArrayList<>();
            for (JSONObject t : teams.values()) {
                if (s(t, "game").equals(game)) {
                    String id = s(t, "id");
                    long wins = matchesOf(id).stream().filter(r -> s(r, "a").equals(id) == s(r, "score").startsWith("2")).count();
                    ranked.add(obj("rank", null, "teamId", id, "teamName", s(t, "teamName"), "teamImg", url(s(t, "img")),
                            "score", wins + "胜" + (matchesOf(id).size() - wins) + "负", "wins", wins));
                }
            }
            ranked.sort(Comparator.comparingLong(r -> -r.getLongValue("wins")));
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).fluentPut("rank", String.valueOf(i + 1)).remove("wins");
            }
            return obj("list", page(ranked, p));
        });
        // (id) → {teamDetailVo:{teamId, teamName, chineseName, country, teamImg, buildTime, introduction},
        //   list:[{playerImg, playerName, realName}]}
        routes.put("team/detail", p -> {
            JSONObject t = known(teams, p.get("id"), "战队不存在");
            return obj("teamDetailVo", obj("teamId", s(t, "id"), "teamName", s(t, "teamName"), "chineseName", s(t, "chineseName"),
                            "country", s(t, "country"), "teamImg", url(s(t, "img")), "buildTime", s(t, "buildTime"), "introduction", s(t, "introduction")),
                    "list", map(t.getJSONArray("players").toJavaList(JSONObject.class), pl -> copy(pl).fluentPut("playerImg", url(s(pl, "playerImg")))));
        });
        // (id, page) → {list:[{gameName, gameDate, teamAName, teamBName, score "A:B"}]}, newest first.
        routes.put("team/matches", p -> obj("list", map(page(matchesOf(s(known(teams, p.get("id"), "战队不存在"), "id")), p),
                r -> obj("gameName", s(games.get(s(r, "game")), "league"), "gameDate", s(r, "date"), "teamAName", s(teams.get(s(r, "a")), "teamName"),
                        "teamBName", s(teams.get(s(r, "b")), "teamName"), "score", s(r, "score")))));
        // → [{typeId, typeName, describe, img, topIcNum}]: the topic categories.
        routes.put("topic/types", p -> map(categories.values(), c -> obj("typeId", s(c, "id"), "typeName", s(c, "typeName"), "describe", s(c, "describe"),
                "img", url(s(c, "img")), "topIcNum", String.valueOf(topicsWhere(t -> s(t, "typeId").equals(s(c, "id"))).size()))));
        // (type, page, userId) → {list:[topic]}, newest first: type a category id (a game id is the category with that id),
        // "0" the topics userId wrote, "1" those userId commented on (these two need a known userId: 请先登录).
        routes.put("topic/list", p -> {
            String type = need(p, "type");
            Predicate<JSONObject> which;
            if (type.equals("0") || type.equals("1")) {
                String me = s(loggedIn(p), "id");
                which = type.equals("0") ? t -> s(t, "userId").equals(me) : t -> comments.stream()
                        .anyMatch(c -> s(c, "type").equals("2") && s(c, "id").equals(s(t, "topIcId")) && s(c, "userId").equals(me));
            } else {
                known(categories, type, "没有这个分类");
                which = t -> s(t, "typeId").equals(type);
            }
            return obj("list", map(page(topicsWhere(which), p), t -> topic(t, p.get("userId"))));
        });
        // (id, userId) → topic; views count up; isAttention "1" when userId follows the author.
        routes.put("topic/detail", p -> {
            JSONObject t = known(topics, p.get("id"), "话题不存在");
            t.put("viewNum", t.getIntValue("viewNum") + 1);
            return topic(t, p.get("userId"));
        });
        // (id, page) → {user:{id, userName, headerUrl, signature}, list:[the topics that user wrote]}
        routes.put("user/topics", p -> {
            JSONObject u = known(users, p.get("id"), "用户不存在");
            return obj("user", obj("id", s(u, "id"), "userName", s(u, "userName"), "headerUrl", url(s(u, "img")), "signature", s(u, "signature")),
                    "list", map(page(topicsWhere(t -> s(t, "userId").equals(s(u, "id"))), p), t -> topic(t, null)));
        });
        // (type "1" news item / "2" topic, id, page) → {list:[{userId, userName, headerUrl "img/x.png" (relative; none for a
        // user without a picture), createDate, content}]}, newest first.
        routes.put("comment/list", p -> obj("list", map(page(comments(target(p), p.get("type")), p), c -> {
            JSONObject u = users.get(s(c, "userId"));
            return obj("userId", s(u, "id"), "userName", s(u, "userName"), "headerUrl", u.containsKey("img") ? "img/" + png(s(u, "img")) : null,
                    "createDate", s(c, "createDate"), "content", s(c, "content"));
        })));
        // (type, id, content, userId) → null; kept, first in comment/list.
        routes.put("comment/add", p -> {
            String me = s(loggedIn(p), "id"), content = p.getOrDefault("content", "").trim();
            check(!content.isEmpty(), "请输入评论");
            comments.add(0, obj("type", p.get("type"), "id", target(p), "userId", me, "content", content,
                    "createDate", LocalDateTime.now().format(MINUTE)));
            return null;
        });
        // (userId, attentionId, status "1" follow / "2" unfollow) → null
        routes.put("user/follow", p -> {
            String me = s(loggedIn(p), "id"), other = s(known(users, p.get("attentionId"), "用户不存在"), "id"), status = p.get("status");
            check(!me.equals(other), "不能关注自己");
            check("1".equals(status) || "2".equals(status), "状态错误");
            follows.removeIf(f -> f[0].equals(me) && f[1].equals(other));
            if (status.equals("1")) {
                follows.add(0, new String[]{me, other});
            }
            return null;
        });
        // (userId, page) → [{attentionId, attentionName, attentionHeaderUrl, topicNum, concernedAbout: true}] (data is the
        // array), newest follow first.
        routes.put("user/follows", p -> {
            String me = s(loggedIn(p), "id");
            return map(page(follows.stream().filter(f -> f[0].equals(me)).map(f -> users.get(f[1])).toList(), p), u -> obj("attentionId", s(u, "id"),
                    "attentionName", s(u, "userName"), "attentionHeaderUrl", url(s(u, "img")),
                    "topicNum", String.valueOf(topicsWhere(t -> s(t, "userId").equals(s(u, "id"))).size()), "concernedAbout", true));
        });
        // (userId, id, content) → null; kept. id may be empty (the topic screen passes none on); if sent, it must be known.
        routes.put("topic/report", p -> {
            if (!p.getOrDefault("id", "").isEmpty()) {
                known(topics, p.get("id"), "话题不存在");
            }
            return keep("report", p);
        });
        // (userId, content, qq) → null; kept.
        routes.put("feedback", p -> keep("feedback", p));
        // (account, password) → user {id, userName, userMobile, headerUrl, signature}
        routes.put("user/login", p -> user(users.values().stream().filter(u -> s(u, "userMobile").equals(p.get("account"))
                && s(u, "password").equals(p.get("password"))).findFirst().orElseThrow(() -> new Refused("账号或密码错误"))));
        // (userId, userName, signature) → the updated user
        routes.put("user/update", p -> {
            JSONObject u = loggedIn(p);
            check(!p.getOrDefault("userName", "").trim().isEmpty(), "昵称不能为空");
            return user(u.fluentPut("userName", p.get("userName").trim()).fluentPut("signature", p.getOrDefault("signature", "")));
        });
        // multipart (userId, file) → the updated user; the picture is served at its new headerUrl.
        routes.put("user/head", p -> {
            JSONObject u = loggedIn(p);
            byte[] file = files.get("file");
            check(file != null && file.length > 0, "请选择图片");
            String name = "u" + s(u, "id") + "_" + (uploads.size() + 1) + ".png";
            uploads.put(name, file);
            return user(u.fluentPut("img", name));
        });
        // (account) → null; makes a 6-digit code and prints "验证码 ACCOUNT: CODE" (it stands in for the SMS).
        routes.put("user/code", p -> {
            String account = p.get("account"), code = String.format("%06d", random.nextInt(1_000_000));
            check(users.values().stream().anyMatch(u -> s(u, "userMobile").equals(account)), "账号不存在");
            codes.put(account, code);
            System.out.println("验证码 " + account + ": " + code);
            return null;
        });
        // (userId, oldPassword, newPassword, code) → null; the code is the latest sent to the user's userMobile.
        routes.put("user/password", p -> {
            JSONObject u = loggedIn(p);
            check(s(u, "password").equals(p.get("oldPassword")), "原密码错误");
            check(p.getOrDefault("code", "").equals(codes.get(s(u, "userMobile"))), "验证码错误");
            check(!p.getOrDefault("newPassword", "").isEmpty(), "新密码不能为空");
            codes.remove(s(u, "userMobile"));
            u.put("password", p.get("newPassword"));
            return null;
        });
    }

    /** An article or a column as the hot lists and search show it: {articleId, articleName, img, commentNum, viewNum, createDate}. */
    private JSONObject article(JSONObject n) {
        return obj("articleId", s(n, "id"), "articleName", s(n, "title"), "img", url(s(n, "img")), "commentNum", count(s(n, "id"), "1"),
                "viewNum", s(n, "viewNum"), "createDate", s(n, "createDate"));
    }

    /** An image set: {pictureId, title, viewNum, commentNum, createDate, imgs:[urls]}. */
    private JSONObject atlas(JSONObject n) {
        return obj("pictureId", s(n, "id"), "title", s(n, "title"), "viewNum", s(n, "viewNum"), "commentNum", count(s(n, "id"), "1"),
                "createDate", s(n, "createDate"), "imgs", urls(n));
    }

    /** A match: {gameName, gameDate, teamAId, teamAName, teamAImg, teamBId, teamBName, teamBImg, score (results only)}. */
    private JSONObject match(JSONObject m) {
        JSONObject a = teams.get(s(m, "a")), b = teams.get(s(m, "b"));
        return obj("gameName", s(games.get(s(a, "game")), "league"), "gameDate", s(m, "date"),
                "teamAId", s(a, "id"), "teamAName", s(a, "teamName"), "teamAImg", url(s(a, "img")),
                "teamBId", s(b, "id"), "teamBName", s(b, "teamName"), "teamBImg", url(s(b, "img")), "score", s(m, "score"));
    }

    /** A topic: {topIcId, typeId, userId, userName, headerUrl, subInfo, createDate, viewNum, commentNum, isAttention "1"/"0",
     *  imgUrl (urls joined by commas; absent without pictures), imgUrls:[urls]}. */
    private JSONObject topic(JSONObject t, String viewer) {
        JSONObject u = users.get(s(t, "userId"));
        List<String> imgs = urls(t);
        JSONObject o = copy(t).fluentPut("userName", s(u, "userName")).fluentPut("headerUrl", url(s(u, "img")))
                .fluentPut("commentNum", count(s(t, "topIcId"), "2")).fluentPut("viewNum", s(t, "viewNum")).fluentPut("imgUrls", imgs)
                .fluentPut("isAttention", follows.stream().anyMatch(f -> f[0].equals(viewer) && f[1].equals(s(u, "id"))) ? "1" : "0");
        o.remove("imgs");
        return imgs.isEmpty() ? o : o.fluentPut("imgUrl", String.join(",", imgs));
    }

    /** The user as the app keeps it (never the password). */
    private JSONObject user(JSONObject u) {
        return obj("id", s(u, "id"), "userName", s(u, "userName"), "userMobile", s(u, "userMobile"), "headerUrl", url(s(u, "img")),
                "signature", s(u, "signature"));
    }

    private List<JSONObject> news(String game, String kind) {
        return news.values().stream().filter(n -> s(n, "game").equals(game) && s(n, "kind").equals(kind)).toList();
    }

    private List<JSONObject> topicsWhere(Predicate<JSONObject> which) {
        return topics.values().stream().filter(which).sorted(Comparator.comparing((JSONObject t) -> s(t, "createDate")).reversed()).toList();
    }

    private List<JSONObject> matchesOf(String team) {
        return results.stream().filter(r -> s(r, "a").equals(team) || s(r, "b").equals(team)).toList();
    }

    private List<JSONObject> comments(String id, String type) {
        return comments.stream().filter(c -> s(c, "type").equals(type) && s(c, "id").equals(id)).toList();
    }

    private String count(String id, String type) {
        return String.valueOf(comments(id, type).size());
    }

    /** The id of the news item (type "1") or topic ("2") that comments are about. */
    private String target(Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        check(type.equals("1") || type.equals("2"), "类型错误");
        known(type.equals("1") ? news : topics, p.get("id"), "内容不存在");
        return p.get("id");
    }

    private String game(Map<String, String> p) {
        return s(known(games, need(p, "type"), "没有这个游戏"), "id");
    }

    /** The user named by userId, who must be known. */
    private JSONObject loggedIn(Map<String, String> p) {
        return known(users, p.get("userId"), "请先登录");
    }

    private Object keep(String kind, Map<String, String> p) {
        check(!p.getOrDefault("content", "").trim().isEmpty(), "内容不能为空");
        kept.add(obj("kind", kind).fluentPutAll(p));
        return null;
    }

    private static JSONObject known(Map<String, JSONObject> map, String id, String msg) {
        JSONObject o = id == null ? null : map.get(id);
        check(o != null, msg);
        return o;
    }

    private static String need(Map<String, String> p, String name) {
        check(!p.getOrDefault(name, "").isEmpty(), "缺少参数 " + name);
        return p.get(name);
    }

    /** The page named by "page" (empty is 1), 10 a page. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        long page;
        try {
            page = Long.parseLong(p.getOrDefault("page", "").isEmpty() ? "1" : p.get("page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        check(page >= 1, "页码错误");
        int from = (int) Math.min(all.size(), (page - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static <T> JSONArray map(Collection<T> items, Function<T, Object> f) {
        JSONArray a = new JSONArray();
        items.forEach(item -> a.add(f.apply(item)));
        return a;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(true).fluentPutAll(o);
    }

    /** Refuses the request with msg unless ok. */
    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Refused(msg);
        }
    }

    private static String s(JSONObject o, String key) {
        return o.getString(key);
    }

    private static String png(String name) {
        return name.contains(".") ? name : name + ".png";
    }

    /** An image's address on the host the request came to. */
    private String url(String name) {
        return "http://" + host + "/img/" + png(name);
    }

    private List<String> urls(JSONObject o) {
        return o.getJSONArray("imgs").toJavaList(String.class).stream().map(this::url).toList();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Function<Map<String, String>, Object> route = routes.get(path);
            if (path.startsWith("img/")) {
                image(ex, path.substring(4));
            } else if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(UTF_8));
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> parts = new HashMap<>();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                form(ex.getRequestURI().getRawQuery(), p);
                if (type.startsWith("multipart/form-data")) {
                    multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, parts);
                } else {
                    form(new String(body, UTF_8), p);
                }
                String reply, h = ex.getRequestHeaders().getFirst("Host");
                synchronized (this) {
                    host = h != null ? h : "127.0.0.1:" + server.getAddress().getPort();
                    files = parts;
                    try {
                        reply = "{\"code\":\"1\",\"data\":" + JSON.toJSONString(route.apply(p), SerializerFeature.DisableCircularReferenceDetect) + "}";
                    } catch (Refused r) {
                        reply = JSON.toJSONString(obj("code", "0", "msg", r.getMessage()));
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void image(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) {
            b = uploads.get(name);
        }
        if (b == null && name.matches("[A-Za-z0-9_-]+\\.png")) {
            try (InputStream in = BackEnd.class.getResourceAsStream("img/" + name)) {
                b = in == null ? null : in.readAllBytes();
            }
        }
        send(ex, b == null ? 404 : 200, b == null ? "text/plain" : "image/png", b == null ? "no such image".getBytes() : b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void form(String s, Map<String, String> p) {
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    /** Splits a multipart body: text parts into p, file parts (those with a filename) into files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        // ISO-8859-1 maps each byte to one char and back, so a file's bytes survive the string work.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                String value = part.substring(split + 4);
                byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    p.put(name.group(1), new String(bytes, UTF_8));
                }
            }
        }
    }
}
