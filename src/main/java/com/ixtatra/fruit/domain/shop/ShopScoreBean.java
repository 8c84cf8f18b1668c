/*
 * Holds a shop's rating values and a count as ints. Fields start at 0 until set, and toString
 * prints all five.
 */
package com.ixtatra.fruit.domain.shop;

/**
 *这是评分的bean
 *
 */
public class ShopScoreBean {
	/**
	 * An int defaults to 0, so an unset score cannot be told apart from a real score of zero.
	 */
	private int score;
	private int server_score;
	private int quality_score;
	private int logistics_core;
	/**
	 * count is a separate int, not derived from the score fields; any average such as score /
	 * count must guard against count being 0.
	 */
	private int count;
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getServer_score() {
		return server_score;
	}
	public void setServer_score(int server_score) {
		this.server_score = server_score;
	}
	public int getQuality_score() {
		return quality_score;
	}
	public void setQuality_score(int quality_score) {
		this.quality_score = quality_score;
	}
	/**
	 * Accessor names follow the field spelling logistics_core exactly, so renaming one without the
	 * other splits the property.
	 */
	public int getLogistics_core() {
		return logistics_core;
	}
	public void setLogistics_core(int logistics_core) {
		this.logistics_core = logistics_core;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	@Override
	public String toString() {
		return "ShopScoreBean [score=" + score + ", server_score="
				+ server_score + ", quality_score=" + quality_score
				+ ", logistics_core=" + logistics_core + ", count=" + count
				+ "]";
	}
	
	
}
