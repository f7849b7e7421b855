/*
 * Sends an UploadFile as a multipart POST, with its params as text fields and its streams grouped
 * by field name, and reads the reply as MessageInfo.
 */
package com.branevel.daoci.api;

import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.bean.UploadFile;
import com.branevel.daoci.http.HttpUtil;

public class UploadClient {
	private HttpUtil client;

	public UploadClient() {
		client = new HttpUtil();
	}

	public MessageInfo upload(UploadFile file) {
		return client.postMultipart(file.url,file.params, file.files, MessageInfo.class);
	}
}
