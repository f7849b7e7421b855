/*
 * Reply type for the category list: data holds one entry per category, with its id, name, owning
 * user, creation time and sort position.
 */
package com.branevel.daoci.bean;

import com.branevel.daoci.base.ApiResult;

import java.util.List;

public class Classify extends ApiResult {
    private static final long serialVersionUID = 1L;
    public List<Data> data;

    public static class Data {
        public String createTime;
        public String id;
        public String name;
        public int sort;
        public String userId;
    }
}
