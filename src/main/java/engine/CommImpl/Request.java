package engine.CommImpl;

/**
 * An HTTP GET request: its URL, the parameters added to its query, and the id by which the
 * listener tells its answers apart.
 */
public class Request {

	private String url;
	private int id;
	private StringBuffer params = new StringBuffer();

	public Request(String url, int id) {
		this.url = url;
		this.id = id;
	}

	public void addParam(String name, String value) {
		params.append(params.length() == 0 && url.indexOf('?') == -1 ? '?' : '&');
		params.append(name).append('=').append(value);
	}

	public String getURL() {
		return url + params.toString();
	}

	public int getId() {
		return id;
	}
}
