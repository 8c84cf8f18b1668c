/*
 * Lists the followers, each with a name falling back to nickname and an is_customer flag from the
 * caller's customers. GoShare type "1" needs the goods and its spec with the sent standid, and any
 * other type needs the caller's user with storestatus "1"; otherwise it throws
 * IllegalArgumentException.
 */
package com.ixtatra.fruit.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, home dashboard: the followers of a shop (GetCollectInfo) and the share content
 * of a goods item (type "1") or of the user's shop (type "2") (GoShare).
 */
public class IndexShare implements StandInServer.Handler {
	static final String[] PATHS = {"/apps/user/user/GetCollectInfo", "/apps/common/share/GoShare"};

	@Override
	public Object handle(StandInServer.Req r) {
		State st = r.state;
		if (r.path.endsWith("GetCollectInfo")) {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : st.where("followers", "seller_uid", r.uid())) {
				Map<String, Object> u = st.find("users", "uid", f.get("uid").toString());
				boolean customer = false;
				for (Map<String, Object> c : st.where("customers", "uid", r.uid())) {
					customer |= f.get("uid").equals(c.get("cus_id"));
				}
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("uid", f.get("uid"));
				row.put("user_name", name(u));
				row.put("is_customer", customer ? "1" : "0");
				row.put("portrait", s(u, "portrait"));
				out.add(row);
			}
			return out.isEmpty() ? null : out; // the app reads null as "nobody follows"
		}
		Map<String, Object> share = new LinkedHashMap<String, Object>();
		if (r.p("type").equals("1")) {
			Map<String, Object> g = st.find("goods", "goodsid", r.p("goodsid"));
			Map<String, Object> spec = null;
			for (Map<String, Object> row : st.where("specs", "standid", r.p("standid"))) {
				spec = row.get("goodsid").equals(r.p("goodsid")) ? row : spec;
			}
			if (g == null || spec == null) {
				throw new IllegalArgumentException("no goods " + r.p("goodsid") + " spec " + r.p("standid"));
			}
			share.put("thumb", g.get("thumb"));
			share.put("title", g.get("goodsname"));
			share.put("describe", g.get("goodstitle") + " " + spec.get("stdname") + " ¥" + spec.get("price") + "/" + g.get("unit_name"));
			share.put("url", "/goods/" + g.get("goodsid") + "?standid=" + spec.get("standid"));
			return share;
		}
		Map<String, Object> u = r.user();
		if (u == null || !"1".equals(u.get("storestatus"))) {
			throw new IllegalArgumentException("no open shop for uid " + r.uid());
		}
		StringBuilder address = new StringBuilder();
		for (String k : new String[] {"store_sheng", "store_shi", "store_xian"}) {
			Map<String, Object> region = st.find("regions", "id", s(u, k));
			address.append(region == null ? "" : region.get("name"));
		}
		share.put("thumb", u.get("store_logo"));
		share.put("title", u.get("store_name"));
		share.put("describe", "主营" + s(u, "store_category") + " " + address + s(u, "store_address"));
		share.put("url", "/shop/" + u.get("store_id"));
		return share;
	}

	static String s(Map<String, Object> row, String key) {
		return row == null || row.get(key) == null ? "" : row.get(key).toString();
	}

	static String name(Map<String, Object> u) {
		return s(u, "user_name").isEmpty() ? s(u, "nickname") : s(u, "user_name");
	}
}
