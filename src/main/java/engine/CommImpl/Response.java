package engine.CommImpl;

/**
 * The HTTP status code of an answer and its body (empty when the connection failed).
 */
public class Response {

	private int responseCode;
	private byte[] data;

	Response(int responseCode, byte[] data) {
		this.responseCode = responseCode;
		this.data = data;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public byte[] getData() {
		return data;
	}
}
