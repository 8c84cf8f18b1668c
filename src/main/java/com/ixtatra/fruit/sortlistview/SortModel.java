/*
 * Mutable contact record holding seven string fields, each with a plain getter and setter that
 * does no validation. Any field may therefore be null until something sets it. toString joins all
 * seven fields into one bracketed line for logging.
 */
package com.ixtatra.fruit.sortlistview;

public class SortModel {
    private String remarks;  //备注名称
    private String user_name;    //显示的数据
    private String mobile;
    private String portrait;
    private String cus_id;
    private String sortLetters;  //显示数据拼音的首字母
    private String intotol;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCus_id() {
        return cus_id;
    }

    public void setCus_id(String cus_id) {
        this.cus_id = cus_id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Stored exactly as given; nothing in this class derives the letter from user_name, so callers
     * must compute it before sorting.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIntotol() {
        return intotol;
    }

    public void setIntotol(String intotol) {
        this.intotol = intotol;
    }

    @Override
    public String toString() {
        // Fields that are still null print as the text null, because string concatenation converts
        // them.
        return "SortModel [remarks=" + remarks + ", user_name="
                + user_name + ", mobile=" + mobile + ", portrait="
                + portrait + ", cus_id=" + cus_id + ", sortLetters="
                + sortLetters + ", intotol=" + intotol + "]";
    }
}
