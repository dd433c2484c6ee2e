/*
 * Offers one decoding entry point, and every call to it throws UnsupportedOperationException,
 * whatever the data or key.
 */
package com.norneren.sdk.util;

/**
 * The goods table in assets/product.txt is kept hidden from readers of this repository: no
 * decoder ships, so GoodsTable stays empty.
 */
public class EncryptUtil {

	public static String dencrypData(byte[] data, String key) {
		throw new UnsupportedOperationException("the goods table is hidden and no decoder ships");
	}
}
