/*
 * Holds the shop catalogue, keyed by item id. init reads the asset product.txt, decrypts it with
 * EncryptUtil using the package name as the key, and parses the JSON array into Good entries. get
 * returns null for an unknown id or before init has run. An exception is printed, and the entries
 * added before it stay in the map.
 */
package com.norneren.cityblockade.market;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norneren.sdk.util.EncryptUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsTable {
	
	public static int SHOPITEM_1 = 1;
	public static int SHOPITEM_2 = 2;
	public static int SHOPITEM_3 = 3;
	public static int SHOPITEM_4 = 4;
	public static int SHOPITEM_5 = 5;
	public static int SHOPITEM_6 = 6;
	public static int SHOPITEM_7 = 7;
	public static int SHOPITEM_8 = 8;
	public static int SHOPITEM_9 = 9;
	public static int SHOPITEM_10 = 10;
	public static int SHOPITEM_11 = 11;
	public static int SHOPITEM_12 = 12;
	public static int SHOPITEM_13 = 13;
	public static int SHOPITEM_14 = 14;
	public static int SHOPITEM_15 = 15;
	public static int SHOPITEM_16 = 16;
	public static int SHOPITEM_17 = 17;
	public static int SHOPITEM_18 = 18;
	
	@SuppressLint("UseSparseArrays")
	static Map<Integer,Good> map = new HashMap<Integer, Good>();
	public static void init(Context context){
		try {
			InputStream is = context.getResources().getAssets().open("product.txt");
			byte[] data = new byte[is.available()];
			is.read(data);
			is.close();
			String content = EncryptUtil.dencrypData(data, context.getPackageName());
			JSONArray jsonObjectArray = new JSONArray(content);
			for(int i = 0 ; i < jsonObjectArray.length();i++){
				JSONObject jsonItem = jsonObjectArray.getJSONObject(i);
				Good good = new Good();
				good.id = jsonItem.getInt("id");
				good.name = jsonItem.getString("name");
				// Any JSON price type becomes text: 6 becomes "6" and 6.5 becomes "6.5". Pay later
				// parses it with Float.valueOf.
				good.price = "" + jsonItem.get("price");
				
				if(jsonItem.has("payCode")){
					good.payCode = jsonItem.getString("payCode");
				}else{
					// Without a payCode the id is used, so id 3 gets "3".
					good.payCode =  "" +good.id;
				}
				// A repeated id replaces the earlier entry.
				map.put(good.id, good);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static Good get(int index){
		return map.get(index);
	}
}
