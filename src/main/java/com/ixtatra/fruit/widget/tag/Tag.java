/*
 * Serializable data holder for one tag: an id and title, optional left, right and background
 * resource ids, and a checked flag. It only stores values set through its constructors and
 * setters.
 */
package com.ixtatra.fruit.widget.tag;

import java.io.Serializable;

/**
 * <p>
 * 标签bean
 * 
 * 
 */
public class Tag implements Serializable {

    /**
     * A fixed version id keeps serialized tags readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private int id;
    private String title;

    // 本地图片资源
    private int leftDrawableResId;
    private int rightDrawableResId;

    private int backgroundResId;

    /**
     * Defaults to false, so a newly built tag starts unchecked.
     */
    private boolean isChecked;

    public Tag() {
        super();
    }

    /**
     * 构造器
     * 
     * @param id
     *            标签id
     * @param title
     *            标签文本内容
     */
    public Tag(int id, String title) {
        // The drawable and background ids are left at 0 and the checked flag at false.
        super();
        this.id = id;
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getId() {
        return id;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawableResId(int drawableResId) {
        this.leftDrawableResId = drawableResId;
    }

    public void setRightDrawableResId(int drawableResId) {
        this.rightDrawableResId = drawableResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
