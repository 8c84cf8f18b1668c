/*
 * Dispatches on the path's last segment over the goods, specs, categories, myclasses, reviews and
 * users tables of the shared State. The index counts goods of status "2" as rackone and "1" as
 * racktwo. goodsPage keeps goods whose name or number contains the keyword, then sorts by price if
 * price is sent, else by heat, else by timer. The sort is descending unless that parameter is "1",
 * and heat always descends. Page n holds items 5(n-1) to 5n-1. classes() orders a parent's
 * categories by rand then classid, and addClass uses it to refuse a name already taken under that
 * parent.
 */
package com.ixtatra.fruit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, a supplier's goods management: goods counts and lists by status, the supplier's
 * own category tree (myclasses), and the reviews on its goods. The supplier is the uid sent (mid for addto).
 */
public class Goods implements StandInServer.Handler {
	static final String G = "/apps/goodsmanager/uclassfyc/";
	static final String[] PATHS = {G + "index", G + "goods", G + "ucllst", G + "addclass", G + "addto",
			"/apps/user/user/CollectList"};
	static final int PAGE_SIZE = 5;

	@Override
	public Object handle(StandInServer.Req r) {
		State st = r.state;
		String uid = r.uid();
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		switch (r.path.substring(r.path.lastIndexOf('/') + 1)) {
		case "index":
			out.put("rackone", String.valueOf(goods(st, uid, "2").size()));
			out.put("racktwo", String.valueOf(goods(st, uid, "1").size()));
			return out;
		case "goods":
			return goodsPage(st, r, uid);
		case "ucllst":
			return classes(st, uid, r.p("pid").isEmpty() ? "0" : r.p("pid"));
		case "addclass":
			List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : st.where("categories", "pid", "0")) {
				Map<String, Object> t = new LinkedHashMap<String, Object>();
				t.put("typeid", c.get("id"));
				t.put("mdname", c.get("name"));
				types.add(t);
			}
			out.put("ucfselect", classes(st, uid, "0"));
			out.put("mdtype", types);
			return out;
		case "addto":
			out.put("status", addClass(st, r, r.p("mid")));
			return out;
		default: // CollectList
			return reviews(st, uid);
		}
	}

	static List<Map<String, Object>> goods(State st, String uid, String status) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> g : st.where("goods", "seller_uid", uid)) {
			if (status.equals(g.get("status"))) {
				out.add(g);
			}
		}
		return out;
	}

	/** The price of the goods' default (first) spec. */
	static double price(State st, Object goodsid) {
		Map<String, Object> spec = st.find("specs", "goodsid", String.valueOf(goodsid));
		return spec == null ? 0 : Double.parseDouble(spec.get("price").toString());
	}

	/** One page of the goods, filtered by keyword, sorted by the one sort key sent (timer, price or heat). */
	Object goodsPage(final State st, StandInServer.Req r, String uid) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		String key = r.p("keyword").trim();
		for (Map<String, Object> g : goods(st, uid, r.p("status"))) {
			if (g.get("goodsname").toString().contains(key) || String.valueOf(g.get("goods_num")).contains(key)) {
				list.add(g);
			}
		}
		final String sort = !r.p("price").isEmpty() ? "price" : !r.p("heat").isEmpty() ? "heat" : "timer";
		final boolean up = r.p(sort).equals("1") && !sort.equals("heat");
		Collections.sort(list, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				int c = sort.equals("price") ? Double.compare(price(st, a.get("goodsid")), price(st, b.get("goodsid")))
						: sort.equals("heat") ? Long.compare(Long.parseLong(a.get("sales").toString()), Long.parseLong(b.get("sales").toString()))
						: a.get("timeline").toString().compareTo(b.get("timeline").toString());
				return up ? c : -c;
			}
		});
		int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (int i = (page - 1) * PAGE_SIZE; i < list.size() && i < page * PAGE_SIZE; i++) {
			Map<String, Object> g = list.get(i);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("goods_name", g.get("goodsname"));
			row.put("goods_thumb", g.get("thumb"));
			row.put("goods_unit", g.get("unit_name"));
			row.put("goods_sale", g.get("sales"));
			row.put("goods_time", g.get("timeline"));
			row.put("goods_price", String.format("%.2f", price(st, g.get("goodsid"))));
			row.put("goods_num", g.get("goods_num"));
			out.add(row);
		}
		return out;
	}

	/** The user's categories under pid, by rand then classid. */
	static List<Map<String, Object>> classes(State st, String uid, String pid) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : st.where("myclasses", "uid", uid)) {
			if (pid.equals(c.get("pid"))) {
				list.add(c);
			}
		}
		Collections.sort(list, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				int c = Long.compare(num(a.get("rand")), num(b.get("rand")));
				return c != 0 ? c : Long.compare(num(a.get("classid")), num(b.get("classid")));
			}
		});
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : list) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("classid", c.get("classid"));
			row.put("classname", c.get("classname"));
			out.add(row);
		}
		return out;
	}

	static long num(Object o) {
		return String.valueOf(o).matches("\\d+") ? Long.parseLong(o.toString()) : 0;
	}

	/** Adds a category for user mid: "1", or "0" for an unknown user/parent/goods type, an empty or taken name. */
	static String addClass(State st, StandInServer.Req r, String mid) {
		String pid = r.p("pid").isEmpty() ? "0" : r.p("pid"), name = r.p("classname").trim();
		Map<String, Object> parent = st.find("myclasses", "classid", pid);
		Map<String, Object> type = st.find("categories", "id", r.p("goodstype"));
		if (st.find("users", "uid", mid) == null || name.isEmpty() || !r.p("rand").matches("\\d+")
				|| type == null || !"0".equals(type.get("pid")) || !pid.equals("0") && (parent == null || !mid.equals(parent.get("uid")))) {
			return "0";
		}
		for (Map<String, Object> c : classes(st, mid, pid)) {
			if (name.equals(c.get("classname"))) {
				return "0";
			}
		}
		Map<String, Object> c = new LinkedHashMap<String, Object>();
		c.put("classid", st.nextId("myclasses", "classid"));
		c.put("uid", mid);
		c.put("pid", pid);
		c.put("classname", name);
		c.put("rand", r.p("rand"));
		c.put("goodstype", r.p("goodstype"));
		st.table("myclasses").add(c);
		return "1";
	}

	/** Reviews on the seller's goods, newest first; null when there are none. */
	static Object reviews(State st, String uid) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> v : st.table("reviews")) {
			Map<String, Object> g = st.find("goods", "goodsid", String.valueOf(v.get("goodsid")));
			if (g != null && uid.equals(g.get("seller_uid"))) {
				list.add(v);
			}
		}
		Collections.sort(list, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return b.get("timeline").toString().compareTo(a.get("timeline").toString());
			}
		});
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> v : list) {
			Map<String, Object> u = st.find("users", "uid", String.valueOf(v.get("uid")));
			Object name = u == null ? "" : u.get("user_name") == null || "".equals(u.get("user_name")) ? u.get("nickname") : u.get("user_name");
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("username", name);
			row.put("content", v.get("content"));
			row.put("time", v.get("timeline"));
			double score = (Double.parseDouble(v.get("server_score").toString()) + Double.parseDouble(v.get("quality_score").toString())
					+ Double.parseDouble(v.get("logistics_score").toString())) / 3;
			row.put("score", Math.round(score * 10) / 10.0);
			out.add(row);
		}
		return out.isEmpty() ? null : out;
	}
}
