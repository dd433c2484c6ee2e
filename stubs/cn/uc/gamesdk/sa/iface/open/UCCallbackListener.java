// Stand-in for the UC game SDK: not the vendor's code; hears a result.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
