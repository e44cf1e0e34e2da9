package engine.CommImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends one request as an HTTP GET and hands the answer to the listener. Any failure reaches
 * the listener's receive with a code other than 200.
 */
public class Connect implements Runnable {

	private Request request;
	private Listener listener;

	public Connect(Request request) {
		this.request = request;
	}

	/** With inThread the request runs on a thread of its own, so the caller never waits. */
	public void send(Listener listener, boolean inThread) {
		this.listener = listener;
		if (inThread) {
			new Thread(this).start();
		} else {
			run();
		}
	}

	public void run() {
		int code = -1;
		byte[] data = new byte[0];
		HttpConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpConnection) Connector.open(request.getURL());
			connection.setRequestMethod(HttpConnection.GET);
			code = connection.getResponseCode();
			if (code == HttpConnection.HTTP_OK) {
				in = connection.openInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				data = out.toByteArray();
			}
		} catch (Exception e) {
			code = -1;
			listener.error(request, e);
		} finally {
			try {
				if (in != null) in.close();
				if (connection != null) connection.close();
			} catch (Exception e) {
			}
		}
		listener.receive(request, new Response(code, data));
	}
}
