// Stand-in for the UC pay SDK: not the vendor's code; a successful answer.
package cn.uc.paysdk.face.commons;

public class Response {
	public static final int INIT = 100;
	public static final int PAY = 101;
	private final int type;

	public Response(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setMessage(String message) {
	}
}
