// Stand-in for the QQ SDK's Tencent: login asks the QQ app for a sign-in with an activity result;
// the QQ app's answer (JSON text in the extra KEY_RESPONSE) goes to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Tencent {

    /** Request code of the login's startActivityForResult. */
    public static final int REQUEST_LOGIN = 11101;
    /** String extra of the QQ app's answer: JSON with openid, access_token, expires_in. */
    public static final String KEY_RESPONSE = "key_response";
    /** Action and package of the QQ app's login screen. */
    public static final String ACTION_LOGIN = "com.tencent.mobileqq.LOGIN";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private IUiListener listener;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Starts the QQ app's login (extras "appid", "scope"); no QQ app → onError. */
    public int login(Activity activity, String scope, IUiListener listener) {
        this.listener = listener;
        Intent intent = new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE)
                .putExtra("appid", appId).putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            this.listener = null;
            listener.onError(new UiError(-1, "QQ app not found", e.getMessage()));
            return -1;
        }
        return 0;
    }

    /**
     * Gives the QQ app's answer to the login's listener: RESULT_OK with JSON → onComplete,
     * RESULT_CANCELED → onCancel, anything else or no JSON → onError. Returns false (and does
     * nothing) for another request or with no login pending.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        IUiListener l = listener;
        if (requestCode != REQUEST_LOGIN || l == null) {
            return false;
        }
        listener = null;
        if (resultCode == Activity.RESULT_CANCELED) {
            l.onCancel();
        } else if (resultCode != Activity.RESULT_OK) {
            l.onError(new UiError(resultCode, "login failed", null));
        } else {
            JSONObject json;
            try {
                json = new JSONObject(data.getStringExtra(KEY_RESPONSE));
            } catch (Exception e) {
                l.onError(new UiError(-2, "bad login answer", String.valueOf(e.getMessage())));
                return true;
            }
            l.onComplete(json);
        }
        return true;
    }
}
