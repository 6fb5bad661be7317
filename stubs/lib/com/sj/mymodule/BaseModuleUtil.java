// Stand-in for the maker's base module: startActivity(activity, lister) lets the caller's start()
// run; nothing else is checked or set up here.
package com.sj.mymodule;

import android.app.Activity;

public class BaseModuleUtil {

    private BaseModuleUtil() {
    }

    public static void startActivity(Activity activity, ImpStartLister lister) {
        if (lister != null) {
            lister.start();
        }
    }

    public interface ImpStartLister {
        void start();
    }
}
