/*
 * Holds a user's profile and store summary as eleven string fields, with getters and setters and a
 * toString that prints all eleven. It is separate from com.ixtatra.fruit.domain.user.UserinfoBean,
 * which LoginRegistInfoBean and UserData import, so edits here do not affect those beans.
 */
package com.ixtatra.fruit.domain.login;

public class UserinfoBeans {
	private String uid;// 用户id
	private String user_type;// 用户类型
	private String store_id;// 店铺id
	private String store_name;// 店铺名称
	private String store_logo;// 店铺头像
	/**
	 * Totals are strings, so a count like "12" must be parsed with Integer.parseInt before
	 * arithmetic; a null or non-numeric value makes that throw.
	 */
	private String colstore_totol;// 关注店铺总数
	private String customer_totol;// 累计消费
	private String comment_totol;// 待评论
	/**
	 * Status fields are strings, so compare them with equals, not ==.
	 */
	private String storestatus;// 店铺状态
	private String entity_status;// 上下架状态
	/**
	 * Like every field here, this stays null until its setter runs.
	 */
	private String prise_status;// 是否点赞

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStore_logo() {
		return store_logo;
	}

	public void setStore_logo(String store_logo) {
		this.store_logo = store_logo;
	}

	public String getColstore_totol() {
		return colstore_totol;
	}

	public void setColstore_totol(String colstore_totol) {
		this.colstore_totol = colstore_totol;
	}

	public String getCustomer_totol() {
		return customer_totol;
	}

	public void setCustomer_totol(String customer_totol) {
		this.customer_totol = customer_totol;
	}

	public String getComment_totol() {
		return comment_totol;
	}

	public void setComment_totol(String comment_totol) {
		this.comment_totol = comment_totol;
	}

	public String getStorestatus() {
		return storestatus;
	}

	public void setStorestatus(String storestatus) {
		this.storestatus = storestatus;
	}

	/**
	 * The store_id accessors sit after storestatus rather than in field order.
	 */
	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getEntity_status() {
		return entity_status;
	}

	public void setEntity_status(String entity_status) {
		this.entity_status = entity_status;
	}

	public String getPrise_status() {
		return prise_status;
	}

	public void setPrise_status(String prise_status) {
		this.prise_status = prise_status;
	}

	/**
	 * Fields are printed in declaration order, so store_id appears third even though its accessors
	 * come later.
	 */
	@Override
	public String toString() {
		return "UserinfoBeans [uid=" + uid + ", user_type=" + user_type
				+ ", store_id=" + store_id + ", store_name=" + store_name
				+ ", store_logo=" + store_logo + ", colstore_totol="
				+ colstore_totol + ", customer_totol=" + customer_totol
				+ ", comment_totol=" + comment_totol + ", storestatus="
				+ storestatus + ", entity_status=" + entity_status
				+ ", prise_status=" + prise_status + "]";
	}

}
