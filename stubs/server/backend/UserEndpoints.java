/*
 * The stand-in backend's endpoints for the agent's own account, profile and messages, computed from Store's state and the request.
 */
package backend;

final class UserEndpoints {

	private UserEndpoints() {
	}

	static void register(ApiServer api) {
	}
}
