// Stand-in for the UMeng share SDK's platform names.
package com.umeng.socialize.bean;

public enum SharePlatform {
    WEIXIN, WEIXIN_CIRCLE
}
