/*
 * The stand-in backend's endpoints for the channel figures, competitor data and export, computed from Store's state and the request.
 */
package backend;

final class ChannelEndpoints {

	private ChannelEndpoints() {
	}

	static void register(ApiServer api) {
	}
}
