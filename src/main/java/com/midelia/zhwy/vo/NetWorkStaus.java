/*
 * Serializable holder for a single network status string, read and replaced through its getter and
 * setter.
 */
package com.midelia.zhwy.vo;

import java.io.Serializable;

@SuppressWarnings("serial")
public class NetWorkStaus implements Serializable{
	private String NetWorkStaus;

	public String getNetWorkStaus() {
		return NetWorkStaus;
	}

	public void setNetWorkStaus(String netWorkStaus) {
		NetWorkStaus = netWorkStaus;
	}
	
}
