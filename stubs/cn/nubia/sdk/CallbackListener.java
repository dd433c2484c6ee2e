// Stand-in for the Nubia game SDK: not the vendor's code; hears a result.
package cn.nubia.sdk;

public interface CallbackListener<T> {
	void callback(int code, T data);
}
