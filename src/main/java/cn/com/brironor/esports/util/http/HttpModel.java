package cn.com.brironor.esports.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import cn.com.brironor.esports.util.Constants;
import cn.com.imageselect.util.http.RequestCallbackListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every call to the server. Each method posts its form to Constants.BASEURL and hands the reply's
 * body to the listener's doResult, tagged with the caller's code, or the failure to onErr; both
 * on the main thread.
 */
public class HttpModel {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final RequestCallbackListener listener;

    public HttpModel(RequestCallbackListener listener) {
        this.listener = listener;
    }

    /** The game categories: the news and match tabs. */
    public void getHomeType(int code) {
        post("game/types", code);
    }

    /** A game's hot page: banner, two article lists, two hot topics and two matches. */
    public void getHomeHot(String type, int code) {
        post("home/hot", code, "type", type);
    }

    /** A game's columns, a page of 10. */
    public void getHomeArticle(String type, String page, int code) {
        post("home/columns", code, "type", type, "page", page);
    }

    /** A game's image sets, a page of 10. */
    public void getHomeImg(String type, String page, int code) {
        post("home/atlas", code, "type", type, "page", page);
    }

    /** Articles and image sets whose title holds the keyword. */
    public void search(String keyword, String page, int code) {
        post("search", code, "keyword", keyword, "page", page);
    }

    /** One article ("1"), column ("2") or image set ("3"); its views count up. */
    public void getNewsDetail(String id, String typeClassId, int code) {
        post("news/detail", code, "id", id, "typeClassId", typeClassId);
    }

    /** A game's schedule, by date, a page of 10 dates. */
    public void getSchedule(String type, String page, int code) {
        post("match/schedule", code, "type", type, "page", page);
    }

    /** A game's team ranking, a page of 10. */
    public void getRank(String type, String page, int code) {
        post("match/rank", code, "type", type, "page", page);
    }

    /** A team and its players. */
    public void getDetail(String id, int code) {
        post("team/detail", code, "id", id);
    }

    /** A team's past matches, a page of 10. */
    public void getCompetition(String id, String page, int code) {
        post("team/matches", code, "id", id, "page", page);
    }

    /** The topic categories. */
    public void getTalkType(int code) {
        post("topic/types", code);
    }

    /** Topics of a category id, or "0" the user's own, "1" those the user commented on. */
    public void getTopics(String type, String page, int code) {
        post("topic/list", code, "type", type, "page", page, "userId", userId());
    }

    /** One topic; its views count up. */
    public void getTopicDetail(String id, int code) {
        post("topic/detail", code, "id", id, "userId", userId());
    }

    /** A user and the topics they wrote, a page of 10. */
    public void getPeople(String id, String page, int code) {
        post("user/topics", code, "id", id, "page", page);
    }

    /** Comments of a news item ("1") or a topic ("2"), a page of 10. */
    public void getComms(String type, String id, String page, int code) {
        post("comment/list", code, "type", type, "id", id, "page", page);
    }

    /** Posts the user's comment on a news item ("1") or a topic ("2"). */
    public void addComment(String type, String id, String content, int code) {
        post("comment/add", code, "type", type, "id", id, "content", content, "userId", userId());
    }

    /** Follows ("1") or unfollows ("2") a user. */
    public void follow(String attentionId, String status, int code) {
        post("user/follow", code, "userId", userId(), "attentionId", attentionId, "status", status);
    }

    /** The users the logged-in user follows, a page of 10. */
    public void getFollow(String page, int code) {
        post("user/follows", code, "userId", userId(), "page", page);
    }

    public void report(String topicId, String content, int code) {
        post("topic/report", code, "userId", userId(), "id", topicId, "content", content);
    }

    public void login(String account, String password, int code) {
        post("user/login", code, "account", account, "password", password);
    }

    public void updateUser(String userName, String signature, int code) {
        post("user/update", code, "userId", userId(), "userName", userName, "signature", signature);
    }

    /** Uploads a picture as the user's new avatar. */
    public void uploadHead(File file, int code) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        send("user/head", body, code);
    }

    /** Asks the server to send a code to the account's phone. */
    public void sendCode(String account, int code) {
        post("user/code", code, "account", account);
    }

    public void updatePass(String oldPassword, String newPassword, String smsCode, int code) {
        post("user/password", code, "userId", userId(), "oldPassword", oldPassword,
                "newPassword", newPassword, "code", smsCode);
    }

    public void feedback(String content, String qq, int code) {
        post("feedback", code, "userId", userId(), "content", content, "qq", qq);
    }

    private static String userId() {
        return Constants.user == null || Constants.user.getId() == null ? "" : Constants.user.getId();
    }

    /** params are name, value pairs; a null value is sent empty. */
    private void post(String path, int code, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        send(path, form.build(), code);
    }

    private void send(String path, RequestBody body, final int code) {
        Request request = new Request.Builder().url(Constants.BASEURL + path).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onErr(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String result = response.body().string();
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.doResult(result, code);
                        } else {
                            listener.onErr(result);
                        }
                    }
                });
            }
        });
    }
}
