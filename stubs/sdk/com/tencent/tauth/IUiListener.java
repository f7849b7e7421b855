// Stand-in for the QQ SDK's IUiListener: the answer to a login.
package com.tencent.tauth;

public interface IUiListener {
    /** response is a JSONObject with openid, access_token and expires_in. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
