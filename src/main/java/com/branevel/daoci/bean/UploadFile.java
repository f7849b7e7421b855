/*
 * Multipart upload request: the URL, the text fields, and input streams grouped by field name.
 */
package com.branevel.daoci.bean;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class UploadFile {
	public String url;
	public Map<String,List<InputStream>> files;
	public Map<String, String> params;
	
	
}
