/*
 * Reply type for a list of records: data carries fileAccess and the records themselves. Each
 * record holds its category, owning user, position as latitude and longitude, name and remark.
 * Record is Serializable and also appears inside Detial's reply.
 */
package com.branevel.daoci.bean;

import com.branevel.daoci.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class Records extends ApiResult {
    private static final long serialVersionUID = 1L;

    public class Record implements Serializable {
        private static final long serialVersionUID = 1L;
        public String categoryId;
        public String createTime;
        public String id;
        public double latitude; // 纬度
        public double longitude;// 经度
        public String name;
        public String remark;
        public String userId;
    }

    public class Data {
        public String fileAccess;
        public List<Record> records;
    }

    public Data data;
}
