package com.dorririo.userapp.Utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class LocaleUtils {

    /**
     * Opens url in the browser. A null url (the site link not loaded yet) opens nothing.
     */
    public static void OpenLink(String url, Activity activity) {
        if (url == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isOdd(int number) {
        return number % 2 != 0;
    }
}
