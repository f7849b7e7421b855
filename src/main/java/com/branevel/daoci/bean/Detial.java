/*
 * Reply type for one record's detail: data wraps the record itself, a fileAccess string, and the
 * record's images with full and small URLs. Data and Image are inner, not static, classes, so each
 * instance is tied to an enclosing Detial.
 */
package com.branevel.daoci.bean;

import com.branevel.daoci.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class Detial extends ApiResult{
	public Data data;
	private static final long serialVersionUID = 1L;
	public class Data implements Serializable{
		private static final long serialVersionUID = 1L;
		public Records.Record data;
		public String fileAccess;
		public List<Image> images;
	}
	public class Image implements Serializable{
		
		private static final long serialVersionUID = 1L;
		public String id;
		public String relationId;
		public String smallUrl;
		public String sort;
		public String url;
	}
}
