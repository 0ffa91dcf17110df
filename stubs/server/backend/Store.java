/*
 * State of the stand-in backend, held in memory and seeded from the seed*.json files (beside this package
 * in stubs/server): the agent accounts, estates, customers with their deal steps, and messages. Records
 * are kept as fastjson objects in the seed's own shape, so a reply is built from them directly.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

	public final JSONObject seed;
	/** Issued tokens and the id of the user each one names; logout and a new login remove them. */
	public final Map<String, Integer> tokens = new HashMap<>();
	/** Files uploaded to the server (head pictures), by the path they are served under. */
	public final Map<String, byte[]> files = new HashMap<>();

	public Store(JSONObject seed) {
		this.seed = seed;
	}

	/** The seed files, one per area of the app; each adds its own top-level lists. */
	private static final String[] SEEDS = {"seed.json", "seed-users.json", "seed-estates.json", "seed-version.json",
			"seed-channel.json", "seed-deals.json"};

	public static Store load() throws IOException {
		JSONObject seed = new JSONObject(true);
		for (String name : SEEDS) {
			try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
				if (in != null) seed.putAll(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			}
		}
		return new Store(seed);
	}

	public JSONArray list(String name) {
		return seed.getJSONArray(name);
	}

	public List<JSONObject> all(String name) {
		List<JSONObject> items = new ArrayList<>();
		for (int i = 0; i < list(name).size(); i++) items.add(list(name).getJSONObject(i));
		return items;
	}

	public JSONObject find(String name, String key, Object value) {
		for (JSONObject item : all(name)) {
			if (String.valueOf(item.get(key)).equals(String.valueOf(value))) return item;
		}
		return null;
	}

	public JSONObject userByToken(String token) {
		Integer id = token == null ? null : tokens.get(token);
		return id == null ? null : find("users", "id", id);
	}

	/** A new session for the user; the sessions it had elsewhere end (they get -2001 next time). */
	public String login(JSONObject user) {
		tokens.values().removeIf(id -> id == user.getIntValue("id"));
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user.getIntValue("id"));
		return token;
	}

	/** The agent's customers (those reported to this user). */
	public List<JSONObject> customersOf(JSONObject user) {
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject c : all("customers")) {
			if (c.getIntValue("userId") == user.getIntValue("id")) mine.add(c);
		}
		return mine;
	}

	public List<JSONObject> messagesOf(JSONObject user) {
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject m : all("messages")) {
			if (m.getIntValue("toUserId") == user.getIntValue("id")) mine.add(m);
		}
		return mine;
	}

	/** Bytes of the update package the version record points at. */
	public byte[] apk() {
		byte[] apk = new byte[64 * 1024];
		byte[] magic = "PK\u0003\u0004magicer-update".getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(magic, 0, apk, 0, magic.length);
		return apk;
	}
}
