package com.ixtatra.fruit.domain.commodity;

/**
 * 评价项: a name and its rating.
 */
public class EvaluateBean {
	private String mName;
	private float mRatingBar;

	public String getmName() {
		return mName;
	}

	public float getmRatingBar() {
		return mRatingBar;
	}
}
