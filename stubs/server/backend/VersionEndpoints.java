/*
 * The stand-in backend's endpoints for the update check, computed from Store's state and the request.
 */
package backend;

final class VersionEndpoints {

	private VersionEndpoints() {
	}

	static void register(ApiServer api) {
	}
}
