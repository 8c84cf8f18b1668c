/*
 * Holds three string fields, vnum, pasize and resourse, with a getter and setter for each and a
 * toString that lists them; nothing is parsed or validated.
 */
package com.ixtatra.fruit.domain.user;

public class NewVesoinBean {
	private String vnum;
	private String pasize;
	private String resourse;
	public String getVnum() {
		return vnum;
	}
	public void setVnum(String vnum) {
		this.vnum = vnum;
	}
	public String getPasize() {
		return pasize;
	}
	public void setPasize(String pasize) {
		this.pasize = pasize;
	}
	public String getResourse() {
		return resourse;
	}
	public void setResourse(String resourse) {
		this.resourse = resourse;
	}
	@Override
	public String toString() {
		return "NewVesoinBean [vnum=" + vnum + ", pasize=" + pasize + ", resourse=" + resourse + "]";
	}
	
}
