package engine.CommImpl;

/**
 * Told the outcome of each request that Connect sends.
 */
public interface Listener {

	/** Every request ends here, with code 200 on success; a failed connection gives -1. */
	public void receive(Request request, Response response);

	public void authentication(Request request, Response response);

	/** Told of the exception that failed a connection, before receive. */
	public void error(Request request, Exception exception);
}
