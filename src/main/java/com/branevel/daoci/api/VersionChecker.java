/*
 * Asks the update service whether a newer build exists by form-posting this build's version code
 * and the app's package name, and returns the reply parsed as VersionUpdate.
 */
package com.branevel.daoci.api;

import android.content.Context;

import com.branevel.daoci.AppVersion;
import com.branevel.daoci.bean.VersionUpdate;
import com.branevel.daoci.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class VersionChecker {
    private HttpUtil client;

    public VersionChecker() {
        client = new HttpUtil();
    }

    public VersionUpdate check(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        // Sent as a decimal string because every form parameter in the map is a string.
        params.put("versionCode", String.valueOf(AppVersion.versionCode));
        params.put("packageName", context.getPackageName());
        String url = "http://api.update-host.example/s/update/";
        return client.postForm(url, params, VersionUpdate.class);
    }

}
