/*
 * Builds the nubia order signature from the order fields and returns it as 32 lower-case hex
 * characters.
 */
package com.norneren.sdk.channel;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Nubia's order signature: the fields as key=value pairs in alphabetical order joined with &amp;,
 * then the key appended, MD5 in lower-case hex.
 */
public class MD5Signature {

	public static String doSign(int appId, String cpOrderId, String productName, String productDes,
			String number, String amount, String uid, String dataTimestamp, String key) {
		// The key follows uid directly, with no & or name before it; because the field order is
		// written out by hand, a new field has to go in its alphabetical place.
		String text = "amount=" + amount + "&app_id=" + appId + "&cp_order_id=" + cpOrderId
				+ "&data_timestamp=" + dataTimestamp + "&number=" + number + "&product_des=" + productDes
				+ "&product_name=" + productName + "&uid=" + uid + key;
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// %032x restores leading zeros that BigInteger drops, and signum 1 makes the digest
			// read as a positive number.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
