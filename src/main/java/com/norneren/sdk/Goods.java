/*
 * Mutable bean describing an item to pay for, passed into Sdk.pay and handed back through
 * PayCallback; payCode stays null until something sets it.
 */
package com.norneren.sdk;

public class Goods {
	private int id;
	private String name;
	/**
	 * Unlike Good.price, this is a number; ChannelsTest expects price 2.5 with quantity 2 to be
	 * charged as 5.
	 */
	private float price;
	private String payCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
}
