/*
 * Holds two name and amount pairs, one for the left side and one for the right, all kept as text.
 */
package com.ixtatra.fruit.domain.index;

public class PurchaseBean {
	private String txNameleft;
	/**
	 * Amounts are strings, so any sum or comparison must parse them first.
	 */
	private String txMoneyLeft;
	private String txNameRight;
	private String txMoneyRight;
	public String getTxNameleft() {
		return txNameleft;
	}
	public void setTxNameleft(String txNameleft) {
		this.txNameleft = txNameleft;
	}
	public String getTxMoneyLeft() {
		return txMoneyLeft;
	}
	public void setTxMoneyLeft(String txMoneyLeft) {
		this.txMoneyLeft = txMoneyLeft;
	}
	public String getTxNameRight() {
		return txNameRight;
	}
	public void setTxNameRight(String txNameRight) {
		this.txNameRight = txNameRight;
	}
	public String getTxMoneyRight() {
		return txMoneyRight;
	}
	/**
	 * The class has no toString override, so printing it shows Object's default class-and-hash
	 * form.
	 */
	public void setTxMoneyRight(String txMoneyRight) {
		this.txMoneyRight = txMoneyRight;
	}
	
}
