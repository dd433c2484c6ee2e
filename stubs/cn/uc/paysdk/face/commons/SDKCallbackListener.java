// Stand-in for the UC pay SDK: not the vendor's code; hears a result.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int code, Response response);

	void onErrorResponse(SDKError error);
}
