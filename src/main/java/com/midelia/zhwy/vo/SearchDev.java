/*
 * Pairs a content string with an IP address; the constructor sets both values and either setter
 * can replace one later.
 */
package com.midelia.zhwy.vo;

public class SearchDev {
	
	String Content;
	String ip;
	
	public SearchDev(String content, String ip) {
		Content = content;
		this.ip = ip;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	
}
