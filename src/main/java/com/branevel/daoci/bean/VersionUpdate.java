/*
 * Reply type for the update check. message describes the offered build, including its download URL
 * and force flag, and every field, the version code included, is kept as a string.
 */
package com.branevel.daoci.bean;

import com.branevel.daoci.base.ApiResult;

public class VersionUpdate extends ApiResult {
    private static final long serialVersionUID = 1L;
    public Message message;

    public class Message {
        public String description;
        public String downloadUrl;
        public String id;
        public String isForce;
        public String packageName;
        public String updateDate;
        public String versionCode;
        public String versionName;
    }
}
