// Stand-in for the UC ad SDK: not the vendor's code; hands out the ad SDK.
package cn.sirius.nga;

public class NGASDKFactory {

	private static final NGASDK sdk = new NGASDK();

	public static NGASDK getNGASDK() {
		return sdk;
	}
}
