/*
 * Picks the endpoint by the text after the last '/' of the path, so any path not matched by an
 * earlier case, such as loginout, falls to the logout branch. Reads and writes find the user
 * through r.user() or r.uid(), which prefer a sent uid over the session's. Writes change the
 * shared State rows in place, so a later UserInfo, ShopScore or ShopCode request sees what
 * MakeUserInfo, MakeShop or an authentication stored before. Answers are plain maps, lists,
 * numbers or null, which the server turns into JSON.
 */
package com.ixtatra.fruit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend, the supplier's shop: user record and business card, opening a shop, entity and
 * enterprise authentication, uploads, bank cards, bills, shop scores, the shop QR code, the version
 * check and logging out. Writers are the session user; readers take the uid sent.
 */
public class Shops implements StandInServer.Handler {
	static final String U = "/apps/user/user/", C = "/apps/user/capital/", A = "/apps/user/authentication/";
	static final String[] PATHS = {U + "UserInfo", U + "MakeUserInfo", C + "MakeBankCard", C + "AllBankCard",
			A + "MakeEntity", A + "MakeEnterprise", U + "MakeShop", U + "ShopScore", "/apps/common/common/upload",
			U + "ShopCode", C + "bill", "/apps/system/system/newvesoin", U + "loginout"};
	static final String[] CARD = {"user_name", "phone", "email", "area", "hobby"};
	static final String[] ENTITY = {"name", "sheng", "shi", "xian", "address", "shop_name", "shop_number", "phone",
			"start", "finish", "scope", "type", "logo", "shop_logo"};
	static final String[] ENTERPRISE = {"name", "type", "scope", "fund", "registration", "start", "finish", "law", "phone",
			"sheng", "shi", "xian", "address", "identity", "identity_logo_z", "identity_logo_f", "license_logo"};

	@Override
	public Object handle(StandInServer.Req r) {
		State st = r.state;
		Map<String, Object> u = r.user();
		switch (r.path.substring(r.path.lastIndexOf('/') + 1)) {
		case "UserInfo":
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			if (u != null) {
				for (String k : CARD) {
					info.put(k, "");
				}
				info.putAll(u);
				info.remove("password");
				info.remove("disabled");
			}
			return info;
		case "MakeUserInfo":
			if (u == null) {
				return 0;
			}
			for (String k : CARD) {
				u.put(k, r.p(k));
			}
			return 1;
		case "MakeBankCard":
			return addCard(r, u);
		case "AllBankCard":
			List<Map<String, Object>> cards = st.where("bankcards", "uid", r.uid());
			return cards.isEmpty() ? null : cards;
		case "MakeEntity":
			return authenticate(r, u, "entity_auth", ENTITY, "entity_status");
		case "MakeEnterprise":
			return authenticate(r, u, "enterprise_auth", ENTERPRISE, "prise_status");
		case "MakeShop":
			return openShop(r, u);
		case "ShopScore":
			return score(st, st.find("users", "uid", r.uid()));
		case "upload":
			return upload(r);
		case "ShopCode":
			Map<String, Object> shop = st.find("users", "uid", r.uid());
			Map<String, Object> code = new LinkedHashMap<String, Object>();
			code.put("store_name", shop == null ? "" : text(shop, "store_name"));
			code.put("store_qrcode", shop == null ? "" : text(shop, "store_qrcode"));
			code.put("address", shop == null ? "" : area(st, text(shop, "store_sheng"), text(shop, "store_shi"),
					text(shop, "store_xian")) + text(shop, "store_address"));
			return code;
		case "bill":
			return bills(r);
		case "newvesoin":
			Map<String, Object> latest = null;
			for (Map<String, Object> v : st.table("versions")) {
				if (latest == null || Integer.parseInt(text(v, "vnum")) > Integer.parseInt(text(latest, "vnum"))) {
					latest = v;
				}
			}
			return latest;
		default: // loginout
			if (r.sid == null || r.server.sessions.remove(r.sid) == null) {
				return 0;
			}
			return 1;
		}
	}

	/** 1.. the new card's id; 0 not logged in or five cards already; -1 the account is there; -2 bad number; -3 empty field. */
	Object addCard(StandInServer.Req r, Map<String, Object> u) {
		if (u == null) {
			return 0;
		}
		if (r.p("deposit").trim().isEmpty() || r.p("householder").trim().isEmpty()) {
			return -3;
		}
		if (!r.p("account").matches("\\d{16,19}")) {
			return -2;
		}
		List<Map<String, Object>> cards = r.state.where("bankcards", "uid", text(u, "uid"));
		for (Map<String, Object> c : cards) {
			if (r.p("account").equals(c.get("account"))) {
				return -1;
			}
		}
		if (cards.size() >= 5) {
			return 0;
		}
		Map<String, Object> card = new LinkedHashMap<String, Object>();
		card.put("id", r.state.nextId("bankcards", "id"));
		card.put("uid", text(u, "uid"));
		card.put("deposit", r.p("deposit"));
		card.put("account", r.p("account"));
		card.put("householder", r.p("householder"));
		r.state.table("bankcards").add(card);
		return Integer.parseInt(text(card, "id"));
	}

	/** One record per user, replaced on each submission; it and the user's status become "0" (submitted). */
	Object authenticate(StandInServer.Req r, Map<String, Object> u, String table, String[] keys, String status) {
		if (u == null || r.p("name").trim().isEmpty()) {
			return 0;
		}
		String uid = text(u, "uid");
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", r.state.nextId(table, "id"));
		row.put("uid", uid);
		for (String k : keys) {
			row.put(k, k.contains("logo") ? paths(r.p(k)) : r.p(k));
		}
		row.put("status", "0");
		r.state.table(table).removeAll(r.state.where(table, "uid", uid));
		r.state.table(table).add(row);
		u.put(status, "0");
		return Integer.parseInt(text(row, "id"));
	}

	/** The session supplier's shop, under review ("0"); answers its store_id, or 0. */
	Object openShop(StandInServer.Req r, Map<String, Object> u) {
		if (u == null || !"4".equals(u.get("user_type")) || "0".equals(u.get("storestatus"))
				|| "1".equals(u.get("storestatus")) || r.p("shop_name").trim().isEmpty()
				|| r.p("shop_name").length() > 16 || !r.p("phone").matches("\\d{11}")) {
			return 0;
		}
		String id = text(u, "store_id");
		if (id.isEmpty()) {
			long max = 0;
			for (Map<String, Object> row : r.state.table("users")) {
				if (text(row, "store_id").matches("\\d+")) {
					max = Math.max(max, Long.parseLong(text(row, "store_id")));
				}
			}
			id = String.valueOf(max + 1);
		}
		u.put("store_id", id);
		u.put("store_logo", paths(r.p("logo")));
		u.put("store_boss", r.p("boss_name"));
		u.put("store_phone", r.p("phone"));
		u.put("store_name", r.p("shop_name"));
		u.put("store_sheng", r.p("sheng"));
		u.put("store_shi", r.p("shi"));
		u.put("store_xian", r.p("xian"));
		u.put("store_category", r.p("category"));
		u.put("store_qrcode", "/upload/qr" + id + ".png");
		u.put("storestatus", "0");
		return Integer.parseInt(id);
	}

	/** Averages over the reviews on the seller's goods. */
	Object score(State st, Map<String, Object> shop) {
		if (shop == null) {
			return null;
		}
		Set<String> goods = new HashSet<String>();
		for (Map<String, Object> g : st.where("goods", "seller_uid", text(shop, "uid"))) {
			goods.add(text(g, "goodsid"));
		}
		String[] parts = {"server_score", "quality_score", "logistics_score"};
		double[] sums = new double[3];
		int count = 0;
		for (Map<String, Object> rv : st.table("reviews")) {
			if (goods.contains(text(rv, "goodsid"))) {
				count++;
				for (int i = 0; i < 3; i++) {
					sums[i] += Double.parseDouble(text(rv, parts[i]));
				}
			}
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("logo", text(shop, "store_logo"));
		out.put("storename", text(shop, "store_name"));
		out.put("examine", "1".equals(shop.get("entity_status")) || "1".equals(shop.get("prise_status")) ? "1" : "0");
		out.put("url", "http://shop.example/shop/" + text(shop, "store_id"));
		out.put("count", String.valueOf(count));
		double all = 0;
		for (int i = 0; i < 3; i++) {
			out.put(parts[i], count == 0 ? "0" : String.format(Locale.US, "%.1f", sums[i] / count));
			all += sums[i];
		}
		out.put("score", count == 0 ? "0" : String.format(Locale.US, "%.1f", all / count / 3));
		return out;
	}

	/** Keeps each image file; any other kind of file makes the whole upload "-1". */
	Object upload(StandInServer.Req r) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		List<String> paths = new ArrayList<String>();
		out.put("status", r.files.isEmpty() ? "0" : "1");
		out.put("path", paths);
		for (StandInServer.Upload f : r.files.values()) {
			if (!String.valueOf(f.filename).toLowerCase(Locale.US).matches(".*\\.(jpe?g|png|gif|bmp)")) {
				out.put("status", "-1");
				paths.clear();
				return out;
			}
		}
		for (StandInServer.Upload f : r.files.values()) {
			paths.add(r.server.saveUpload(f));
		}
		return out;
	}

	/** The user's bills, newest first; status "0" only expenses, "1" only income. */
	Object bills(StandInServer.Req r) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> b : r.state.where("bills", "uid", r.uid())) {
			if (r.p("status").isEmpty() || r.p("status").equals(b.get("type"))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(b);
				row.put("status", "1".equals(b.get("type")) ? "收入" : "支出");
				out.add(row);
			}
		}
		Collections.sort(out, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return text(b, "timeline").compareTo(text(a, "timeline"));
			}
		});
		return out;
	}

	/** Image fields arrive as a Java list text, "[/a.jpg, /b.jpg]": the paths joined by ",". */
	static String paths(String s) {
		return s.replaceAll("^\\[|\\]$", "").replace(", ", ",");
	}

	static String area(State st, String... ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids) {
			Map<String, Object> region = st.find("regions", "id", id);
			if (region != null) {
				sb.append(region.get("name"));
			}
		}
		return sb.toString();
	}

	static String text(Map<String, Object> row, String key) {
		Object v = row.get(key);
		return v == null ? "" : v.toString();
	}
}
