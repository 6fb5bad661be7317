// Stand-in for the maker's base module: startActivity(activity, listener) lets the caller's start()
// run; nothing else is checked or set up here.
package com.sj.mymodule;

import android.app.Activity;

public class BaseModuleUtil {

    private BaseModuleUtil() {
    }

    public static void startActivity(Activity activity, ImpStartLister listener) {
        if (listener != null) {
            listener.start();
        }
    }

    public interface ImpStartLister {
        void start();
    }
}
