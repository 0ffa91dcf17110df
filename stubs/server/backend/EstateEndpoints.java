/*
 * The stand-in backend's endpoints for the estates (my estate list, pin, detail, map), computed from Store's state and the request.
 */
package backend;

final class EstateEndpoints {

	private EstateEndpoints() {
	}

	static void register(ApiServer api) {
	}
}
