/*
 * The stand-in backend's endpoints for the customer list, detail and deal steps (the client screens), computed from Store's state and the request.
 */
package backend;

final class ClientEndpoints {

	private ClientEndpoints() {
	}

	static void register(ApiServer api) {
	}
}
