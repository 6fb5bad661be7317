package cn.com.brironor.esports.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.com.brironor.esports.bean.User;

import com.alibaba.fastjson.JSON;

/**
 * App-wide state: the server's address, the logged-in user and the permissions the app asks for.
 */
public class Constants {
    /**
     * The server's address, ending in "/". The setting esports.server (a system property) points
     * it elsewhere; {@link #setServer} changes it at run time.
     */
    public static String BASEURL = System.getProperty("esports.server", "http://127.0.0.1:8080/");
    /** Relative image paths that the server sends are read against this address. */
    public static String IMAGEURL = BASEURL;

    /** The logged-in user; an empty id means nobody is logged in. */
    public static User user;

    public static final String[] internet = {Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String PREFS = "esports";

    public static void setServer(String url) {
        BASEURL = url.endsWith("/") ? url : url + "/";
        IMAGEURL = BASEURL;
    }

    public static boolean isLoging() {
        return user != null && user.getId() != null && !user.getId().equals("");
    }

    /** Keeps the user, so that a login outlives a restart. */
    public static void setUser(Context context, User user) {
        Constants.user = user;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString("user", user == null ? null : JSON.toJSONString(user)).apply();
    }

    /** The kept user, or null when none was kept. */
    public static User getUser(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("user", null);
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    /** Asks for the permissions not yet granted, with request code 123. */
    public static void getPermission(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 123);
                return;
            }
        }
    }

    /** Whether the app may read and write external storage. */
    public static boolean getExternal(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
