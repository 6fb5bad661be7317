// Stand-in for the image-select library's request callback: the app's HTTP layer hands each
// reply body, tagged with the caller's request code, or an error message to its listener.
package cn.com.imageselect.util.http;

public interface RequestCallbackListener {
    void doResult(String result, int code);

    void onErr(String err);
}
