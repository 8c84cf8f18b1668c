/*
 * Holds one bank card's bank, holder and number as read-only strings.
 */
package com.ixtatra.fruit.domain.user;

/**
 * 银行卡
 */
public class BankCardBean {
	private String deposit;// 开户银行
	private String householder;// 户主
	private String account;// 卡号

	public String getDeposit() {
		return deposit;
	}

	public String getHouseholder() {
		return householder;
	}

	public String getAccount() {
		return account;
	}
}
