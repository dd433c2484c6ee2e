/*
 * Creates the single process-wide Sdk from the manifest meta-data and keeps it in a static field
 * for getSdk. Until createSdk has run, getSdk returns null. Each call to createSdk replaces the
 * stored Sdk without tearing down the old one. The JSON helpers read files from the app's assets
 * folder and are shared by the channel code.
 */
package com.norneren.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.norneren.sdk.channel.NubiaSdkImpl;
import com.norneren.sdk.channel.OppoSdkImpl;
import com.norneren.sdk.channel.PengyouwanSdkImpl;
import com.norneren.sdk.channel.TencentSdkImpl;
import com.norneren.sdk.channel.UCSdkImpl;
import com.norneren.sdk.channel.XiaomiSdkImpl;
import com.norneren.sdk.channel.YiDongSdkImpl;
import com.norneren.sdk.channel.ZySdkImpl;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SdkUtil {

	private static Sdk sdk;

	/** Creates the Sdk of the channel that the manifest's meta-data "channel" names. */
	public static Sdk createSdk(Application application) throws PackageManager.NameNotFoundException {
		// The lookup throws NameNotFoundException for an unknown package. valueOf throws
		// NullPointerException when there is no meta-data or no channel key, and
		// IllegalArgumentException for a name that is not a constant.
		ChannelEnum channel = ChannelEnum.valueOf(application.getPackageManager().getApplicationInfo(
				application.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("channel"));
		// Every constant has a case, so sdk is always replaced; a new constant without a case
		// would leave the previous Sdk, or null, in place.
		switch (channel) {
		case nubia:
			sdk = new NubiaSdkImpl(channel);
			break;
		case uc:
			sdk = new UCSdkImpl(channel);
			break;
		case yidong:
			sdk = new YiDongSdkImpl(channel);
			break;
		case pengyouwan:
			sdk = new PengyouwanSdkImpl(channel);
			break;
		case oppo:
			sdk = new OppoSdkImpl(channel);
			break;
		case tencent:
			sdk = new TencentSdkImpl(channel);
			break;
		case xiaomi:
			sdk = new XiaomiSdkImpl(channel);
			break;
		case zy:
			sdk = new ZySdkImpl(channel);
			break;
		}
		return sdk;
	}

	public static Sdk getSdk() {
		return sdk;
	}

	public static JSONObject loadJson(Context context, String asset) throws Exception {
		InputStream is = context.getAssets().open(asset);
		byte[] data = new byte[is.available()];
		is.read(data);
		is.close();
		// The bytes are decoded as UTF-8, and the text must be a JSON object at top level, or
		// JSONException is thrown.
		return new JSONObject(new String(data, "UTF-8"));
	}

	/** Puts goods id (as text) -> pay code from assets/goods_CHANNEL.json; no such file leaves the map as it is. */
	public static void loadGoodsConfig(Context context, Map<String, String> goodsMap, ChannelEnum channel) {
		// For example, the xiaomi channel reads goods_xiaomi.json, because an enum's toString is
		// its constant name.
		String asset = "goods_" + channel + ".json";
		try {
			JSONObject goods = loadJson(context, asset);
			for (Iterator<String> ids = goods.keys(); ids.hasNext();) {
				String id = ids.next();
				// A key already in goodsMap is overwritten by the file's value.
				goodsMap.put(id, goods.getString(id));
			}
		} catch (Exception e) {
			// Any failure, whether a missing file or bad JSON, is only logged as a warning;
			// entries put before the failure stay in the map.
			Log.w("SdkUtil", asset + ": " + e);
		}
	}

	public static String getApplicationName(Activity activity) {
		return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
	}
}
