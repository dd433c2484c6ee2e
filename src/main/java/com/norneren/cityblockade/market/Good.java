/*
 * Holds one purchasable item as public fields: id, name, price as text, and pay code.
 */
package com.norneren.cityblockade.market;

public class Good {
	public int id;
	public String name;
	public String price;
	public String payCode;
}
