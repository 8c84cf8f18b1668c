/*
 * Holds per-status order counts as text. Each getter returns a String that callers must parse
 * before doing arithmetic, and returns null for any count that was never filled in.
 */
package com.ixtatra.fruit.domain.trade;

/**
 * 各状态的订单数: totol all, zero status "0", two "2", four "4", five "5", six "6".
 */
public class SerachOrderStateBean {
	/**
	 * The total across all statuses; the other five fields each hold one status code's count.
	 */
	private String totol;
	private String zero;
	private String two;
	private String four;
	private String five;
	private String six;

	public String getTotol() {
		return totol;
	}

	public String getZero() {
		return zero;
	}

	public String getTwo() {
		return two;
	}

	public String getFour() {
		return four;
	}

	public String getFive() {
		return five;
	}

	public String getSix() {
		return six;
	}
}
