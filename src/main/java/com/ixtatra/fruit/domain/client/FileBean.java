package com.ixtatra.fruit.domain.client;

import java.util.List;

/**
 * 上传文件的结果: status "1" ok, "0" failed, "-1" file type not allowed; one path per file.
 */
public class FileBean {
	private String status;
	private List<String> path;

	public String getStatus() {
		return status;
	}

	public List<String> getPath() {
		return path;
	}
}
