package com.ixtatra.fruit.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's data: named tables of rows (JSON objects), seeded from seed.json and
 * changed in memory only. Rows keep their JSON keys; seed ids and codes are strings.
 */
public class State {
	final Map<String, List<Map<String, Object>>> tables;

	State(Map<String, List<Map<String, Object>>> tables) {
		this.tables = tables;
	}

	static State load() throws IOException {
		Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8);
		try {
			return new State(StandInServer.GSON.<Map<String, List<Map<String, Object>>>>fromJson(in,
					new TypeToken<Map<String, List<Map<String, Object>>>>() {
					}.getType()));
		} finally {
			in.close();
		}
	}

	public List<Map<String, Object>> table(String name) {
		if (!tables.containsKey(name)) {
			tables.put(name, new ArrayList<Map<String, Object>>());
		}
		return tables.get(name);
	}

	/** Rows whose key holds the value (compared as text). */
	public List<Map<String, Object>> where(String name, String key, String value) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : table(name)) {
			if (String.valueOf(row.get(key)).equals(value)) {
				out.add(row);
			}
		}
		return out;
	}

	public Map<String, Object> find(String name, String key, String value) {
		List<Map<String, Object>> rows = where(name, key, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** One more than the highest numeric id in the table's key, as text. */
	public String nextId(String name, String key) {
		long max = 0;
		for (Map<String, Object> row : table(name)) {
			max = Math.max(max, Long.parseLong(String.valueOf(row.get(key))));
		}
		return String.valueOf(max + 1);
	}
}
