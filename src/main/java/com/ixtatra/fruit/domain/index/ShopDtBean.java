/*
 * Holds one merchant update entry as five strings. The time and day stay as text, not parsed
 * dates, and any of them may be null.
 */
package com.ixtatra.fruit.domain.index;

/**
 *这是商家动态
 *
 */
public class ShopDtBean {

	private String dtId;//动态的id
	private String dtMsg;//动态的信息
	private String dtTime;//时间
	/**
	 * dtName and dtDay have no existing notes; like the others, they are plain text set only
	 * through their setters.
	 */
	private String dtName;
	private String dtDay;
	
	
	public String getDtDay() {
		return dtDay;
	}

	public void setDtDay(String dtDay) {
		this.dtDay = dtDay;
	}

	public String getDtName() {
		return dtName;
	}

	public void setDtName(String dtName) {
		this.dtName = dtName;
	}
	public String getDtId() {
		return dtId;
	}
	public void setDtId(String dtId) {
		this.dtId = dtId;
	}
	public String getDtTime() {
		return dtTime;
	}
	public void setDtTime(String dtTime) {
		this.dtTime = dtTime;
	}
	public String getDtMsg() {
		return dtMsg;
	}
	public void setDtMsg(String dtMsg) {
		// There is no toString override, so logging an instance prints only the default Object
		// form.
		this.dtMsg = dtMsg;
	}	
}
