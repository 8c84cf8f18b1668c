/*
 * Serves the retailer's buying side from the shared State, switching on the path after "/mall/",
 * such as "carts/add" or "orders/subOrder". handle() first stores the request's State in the st
 * field, which the instance helpers read. The hall, the list, adding to or updating the cart and
 * ordering accept only goods with status "2". Cart lines keep the spec price from their latest
 * add. subOrder groups the named lines by seller into orders numbered by day plus the first free
 * four-digit counter, writes their order_goods rows and adds their quantities to each goods'
 * sales.
 */
package com.ixtatra.fruit.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend, the retailer's mall: purchase hall, goods list, categories, goods detail and
 * rates, cart, addresses and order submission (orders go into the shared orders tables).
 */
public class Mall implements StandInServer.Handler {
	static final String M = "/apps/mall/mall/", C = "/apps/mall/carts/", O = "/apps/mall/orders/";
	static final String[] PATHS = {M + "index", M + "list", M + "classify", M + "detail", M + "goodsRate", C + "add",
			C + "index", C + "upCart", C + "delCart", O + "index", O + "addAddress", O + "subOrder"};
	static final int PAGE_SIZE = 5;

	State st;

	@Override
	public Object handle(StandInServer.Req r) throws Exception {
		st = r.state;
		String uid = r.uid();
		switch (r.path.substring(r.path.indexOf("/mall/") + 6)) {
		case "mall/index":
			return hall();
		case "mall/list":
			return list(r);
		case "mall/classify":
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> c : st.where("categories", "pid", r.p("pid"))) {
				List<String> child = new ArrayList<String>();
				for (Map<String, Object> k : st.where("categories", "pid", s(c, "id"))) {
					child.add(s(k, "name"));
				}
				out.add(row("id", c.get("id"), "name", c.get("name"), "child", join(" ", child)));
			}
			return out;
		case "mall/detail":
			return detail(r.p("aid"), r.p("sid"));
		case "mall/goodsRate":
			Map<String, Object> rate = rates(r.p("aid"));
			rate.remove("allcom");
			return rate;
		case "carts/add":
			return addCart(uid, r);
		case "carts/index":
			List<Object> lines = new ArrayList<Object>();
			for (Map<String, Object> c : st.where("carts", "uid", uid)) {
				Map<String, Object> g = st.find("goods", "goodsid", s(c, "goodsid"));
				Map<String, Object> seller = st.find("users", "uid", s(g, "seller_uid"));
				lines.add(row("cartid", c.get("cartid"), "aid", c.get("goodsid"), "standid", c.get("standid"), "num",
						c.get("num"), "oneprice", c.get("oneprice"), "timeline", c.get("timeline"), "goodsname",
						s(g, "goodsname"), "priceCount", money(num(c, "num") * num(c, "oneprice")), "thumb", s(g, "thumb"),
						"shop_name", s(seller, "store_name"), "shopid", s(seller, "store_id")));
			}
			return lines;
		case "carts/upCart":
			return upCart(uid, r);
		case "carts/delCart":
			Map<String, Object> line = cart(uid, r.p("cartid"));
			return line != null && st.table("carts").remove(line) ? 1 : 0;
		case "orders/index":
			List<Object> areas = new ArrayList<Object>();
			for (Map<String, Object> a : st.where("addresses", "uid", uid)) {
				areas.add(row("id", a.get("id"), "area", area(s(a, "province"), s(a, "city"), s(a, "county")) + " "
						+ s(a, "address"), "consignee", a.get("consignee"), "mobile", a.get("mobile")));
			}
			return row("arealist", areas);
		case "orders/addAddress":
			return addAddress(uid, r);
		default: // orders/subOrder
			return subOrder(uid, r);
		}
	}

	Object hall() {
		List<Object> adverts = new ArrayList<Object>();
		for (Map<String, Object> a : st.table("adverts")) {
			adverts.add(row("advert_id", a.get("advert_id"), "img", a.get("img"), "link", a.get("link")));
		}
		List<Object> groups = new ArrayList<Object>();
		for (int i = 0; i < 5; i++) {
			List<Object> group = new ArrayList<Object>();
			for (Map<String, Object> h : st.where("hall", "group", String.valueOf(i))) {
				Map<String, Object> g = st.find("goods", "goodsid", s(h, "goodsid"));
				if (onSale(g)) {
					group.add(item(g));
				}
			}
			groups.add(group);
		}
		return row("advert", adverts, "list", groups);
	}

	/** A goods row as the hall and the list show it, priced by its default spec. */
	Map<String, Object> item(Map<String, Object> g) {
		Map<String, Object> spec = spec(s(g, "goodsid"), "");
		return row("goodsid", g.get("goodsid"), "standid", spec.get("standid"), "combination", spec.get("price"),
				"goodsname", g.get("goodsname"), "thumb", g.get("thumb"), "unit_name", g.get("unit_name"));
	}

	Object list(StandInServer.Req r) {
		if (!r.p("page").matches("[1-9]\\d{0,5}")) {
			return row("flog", "0", "data", new ArrayList<Object>());
		}
		List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> g : st.where("goods", "status", "2")) {
			if (s(g, "goodsname").contains(r.p("key")) && (r.p("wti").isEmpty() || r.p("wti").equals(s(g, "wti")))
					&& (r.p("classify").isEmpty() || under(s(g, "classify"), r.p("classify")))) {
				goods.add(g);
			}
		}
		final String ord = r.p("ord");
		Collections.sort(goods, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				switch (ord) {
				case "1":
					return Double.compare(num(b, "sales"), num(a, "sales"));
				case "2":
					return Double.compare(num(spec(s(a, "goodsid"), ""), "price"), num(spec(s(b, "goodsid"), ""), "price"));
				case "3":
					return st.where("reviews", "goodsid", s(b, "goodsid")).size() - st.where("reviews", "goodsid", s(a, "goodsid")).size();
				case "4":
					return s(b, "timeline").compareTo(s(a, "timeline"));
				default:
					return 0;
				}
			}
		});
		int from = (Integer.parseInt(r.p("page")) - 1) * PAGE_SIZE;
		if (from > 0 && from >= goods.size()) {
			return row("flog", "2", "data", new ArrayList<Object>());
		}
		List<Object> data = new ArrayList<Object>();
		for (Map<String, Object> g : goods.subList(from, Math.min(from + PAGE_SIZE, goods.size()))) {
			data.add(item(g));
		}
		return row("flog", "1", "data", data);
	}

	/** Whether the category is the given one or lies below it. */
	boolean under(String id, String top) {
		for (Map<String, Object> c = st.find("categories", "id", id); c != null; c = st.find("categories", "id", s(c, "pid"))) {
			if (s(c, "id").equals(top)) {
				return true;
			}
		}
		return false;
	}

	Object detail(String aid, String sid) throws Exception {
		Map<String, Object> g = st.find("goods", "goodsid", aid);
		if (g == null) {
			throw new Exception("no goods " + aid);
		}
		Map<String, Object> seller = st.find("users", "uid", s(g, "seller_uid"));
		Map<String, Object> spec = spec(aid, sid);
		List<Object> album = new ArrayList<Object>();
		album.add(g.get("thumb"));
		for (Map<String, Object> a : st.where("albums", "goodsid", aid)) {
			album.add(a.get("img"));
		}
		List<Object> specs = new ArrayList<Object>();
		for (Map<String, Object> p : st.where("specs", "goodsid", aid)) {
			specs.add(p == spec ? 0 : specs.size(), row("standid", p.get("standid"), "stdname", p.get("stdname")));
		}
		Map<String, Object> out = row("goodsid", aid, "shopid", s(seller, "store_id"), "price", spec.get("price"),
				"marketprice", g.get("marketprice"), "goodsname", g.get("goodsname"), "goodstitle", g.get("goodstitle"),
				"album", album, "startings", g.get("startings"), "unit_name", g.get("unit_name"), "standlist", specs,
				"enterpriseproveOne", "1".equals(s(seller, "prise_status")) ? "1" : "0",
				"entityproveOne", "1".equals(s(seller, "entity_status")) ? "1" : "0");
		Map<String, Object> rate = rates(aid);
		out.put("goods_rate", rate.get("goods_rate"));
		out.put("allcom", rate.get("allcom"));
		out.put("comments", rate.get("comments"));
		return out;
	}

	/** Good (score >= 4), general (>= 2.5) and bad percentages of the goods' reviews, and the reviews newest first. */
	Map<String, Object> rates(String goodsid) {
		List<Map<String, Object>> reviews = new ArrayList<Map<String, Object>>(st.where("reviews", "goodsid", goodsid));
		Collections.sort(reviews, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return s(b, "timeline").compareTo(s(a, "timeline"));
			}
		});
		int[] count = new int[3];
		List<Object> comments = new ArrayList<Object>();
		for (Map<String, Object> v : reviews) {
			double score = (num(v, "server_score") + num(v, "quality_score") + num(v, "logistics_score")) / 3;
			count[score >= 4 ? 0 : score >= 2.5 ? 1 : 2]++;
			Map<String, Object> u = st.find("users", "uid", s(v, "uid"));
			comments.add(row("username", s(u, "user_name").isEmpty() ? s(u, "nickname") : s(u, "user_name"),
					"content", v.get("content"), "time", v.get("timeline"), "score", String.format(Locale.US, "%.1f", score)));
		}
		int n = Math.max(1, reviews.size());
		return row("goods_rate", String.valueOf(Math.round(100.0 * count[0] / n)), "gen_rate",
				String.valueOf(Math.round(100.0 * count[1] / n)), "disgoods_rate", String.valueOf(Math.round(100.0 * count[2] / n)),
				"allcom", String.valueOf(reviews.size()), "comments", comments);
	}

	Object addCart(String uid, StandInServer.Req r) {
		Map<String, Object> g = st.find("goods", "goodsid", r.p("aid"));
		Map<String, Object> spec = st.find("specs", "standid", r.p("standid"));
		if (st.find("users", "uid", uid) == null || !onSale(g) || spec == null || !r.p("aid").equals(s(spec, "goodsid"))) {
			return 0;
		}
		if (!r.p("num").matches("\\d{1,6}") || Integer.parseInt(r.p("num")) < num(g, "startings")) {
			return -1;
		}
		Map<String, Object> line = null;
		for (Map<String, Object> c : st.where("carts", "uid", uid)) {
			if (s(c, "standid").equals(r.p("standid"))) {
				line = c;
			}
		}
		if (line == null) {
			line = row("cartid", st.nextId("carts", "cartid"), "uid", uid, "goodsid", r.p("aid"), "standid", r.p("standid"), "num", "0");
			st.table("carts").add(line);
		}
		line.put("num", String.valueOf((int) num(line, "num") + Integer.parseInt(r.p("num"))));
		line.put("oneprice", spec.get("price"));
		line.put("timeline", now());
		return 1;
	}

	Object upCart(String uid, StandInServer.Req r) {
		Map<String, Object> line = cart(uid, r.p("cartid"));
		if (line == null) {
			return row("status", "0");
		}
		Map<String, Object> g = st.find("goods", "goodsid", s(line, "goodsid"));
		if (!onSale(g)) {
			return row("status", "-2");
		}
		if (!r.p("num").matches("\\d{1,6}") || Integer.parseInt(r.p("num")) < num(g, "startings")) {
			return row("status", "-1");
		}
		line.put("num", r.p("num"));
		double all = 0;
		for (String id : r.p("allcartid").split(",")) {
			Map<String, Object> c = cart(uid, id);
			all += c == null ? 0 : num(c, "num") * num(c, "oneprice");
		}
		return row("status", "1", "onetotol", money(num(line, "num") * num(line, "oneprice")), "alltotol", money(all));
	}

	Object addAddress(String uid, StandInServer.Req r) {
		Map<String, Object> city = st.find("regions", "id", r.p("city"));
		Map<String, Object> county = st.find("regions", "id", r.p("conuty"));
		if (st.find("users", "uid", uid) == null || r.p("consignee").isEmpty() || r.p("address").isEmpty()
				|| r.p("zipcode").isEmpty() || r.p("mobile").length() != 11 || st.find("regions", "id", r.p("province")) == null
				|| city == null || !r.p("province").equals(s(city, "pid"))) {
			return 0;
		}
		st.table("addresses").add(row("id", st.nextId("addresses", "id"), "uid", uid, "consignee", r.p("consignee"), "province",
				r.p("province"), "city", r.p("city"), "county", r.p("city").equals(s(county, "pid")) ? r.p("conuty") : "",
				"address", r.p("address"), "zipcode", r.p("zipcode"), "mobile", r.p("mobile"), "status", r.p("status")));
		return 1;
	}

	/** One unpaid order per seller from the user's cart lines named in cartid; the lines leave the cart. */
	Object subOrder(String uid, StandInServer.Req r) {
		Map<String, Object> addr = st.find("addresses", "id", r.p("addr"));
		String type = r.p("invoice_type");
		Map<String, List<Map<String, Object>>> bySeller = new LinkedHashMap<String, List<Map<String, Object>>>();
		for (String id : r.p("cartid").split(",")) {
			Map<String, Object> c = cart(uid, id);
			if (c == null) {
				continue; // a line already ordered or deleted
			}
			Map<String, Object> g = st.find("goods", "goodsid", s(c, "goodsid"));
			if (!onSale(g) || num(c, "num") < num(g, "startings")) {
				return row("flog", "0");
			}
			if (!bySeller.containsKey(s(g, "seller_uid"))) {
				bySeller.put(s(g, "seller_uid"), new ArrayList<Map<String, Object>>());
			}
			bySeller.get(s(g, "seller_uid")).add(c);
		}
		if (addr == null || !uid.equals(s(addr, "uid")) || bySeller.isEmpty() || !type.matches("[012]")
				|| type.equals("2") && r.p("invoice_content").isEmpty()) {
			return row("flog", "0");
		}
		List<String> ids = new ArrayList<String>(), amounts = new ArrayList<String>();
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		for (Map.Entry<String, List<Map<String, Object>>> e : bySeller.entrySet()) {
			int n = 1;
			while (st.find("orders", "orderid", day + String.format(Locale.US, "%04d", n)) != null) {
				n++;
			}
			String orderid = day + String.format(Locale.US, "%04d", n);
			double sum = 0;
			for (Map<String, Object> c : e.getValue()) {
				sum += num(c, "num") * num(c, "oneprice");
				st.table("order_goods").add(row("id", st.nextId("order_goods", "id"), "orderid", orderid, "goodsid", c.get("goodsid"),
						"standid", c.get("standid"), "num", c.get("num"), "price", c.get("oneprice"), "evaluated", "0"));
				Map<String, Object> g = st.find("goods", "goodsid", s(c, "goodsid"));
				g.put("sales", String.valueOf((long) (num(g, "sales") + num(c, "num"))));
				st.table("carts").remove(c);
			}
			st.table("orders").add(row("orderid", orderid, "buyer_uid", uid, "seller_uid", e.getKey(), "status", "0",
					"product_amount", money(sum), "shipping_amount", "0.00", "addr_id", r.p("addr"), "remark", r.p("remark"),
					"invoice_type", type, "invoice_content", type.equals("0") ? "" : r.p("invoice_content"), "paytype",
					r.p("paytype"), "shipping_id", "", "expnumber", "", "exp_name", "", "deleted", "0", "timeline", now()));
			ids.add(orderid);
			amounts.add(money(sum));
		}
		return row("flog", "1", "orderids", join(",", ids), "order_amounts", join(",", amounts));
	}

	Map<String, Object> cart(String uid, String cartid) {
		Map<String, Object> c = st.find("carts", "cartid", cartid);
		return c != null && uid.equals(s(c, "uid")) ? c : null;
	}

	/** The goods' spec sid, else its default (first) spec. */
	Map<String, Object> spec(String goodsid, String sid) {
		List<Map<String, Object>> specs = st.where("specs", "goodsid", goodsid);
		for (Map<String, Object> p : specs) {
			if (s(p, "standid").equals(sid)) {
				return p;
			}
		}
		return specs.isEmpty() ? row() : specs.get(0);
	}

	/** Region names of the ids joined, unknown or empty ids skipped. */
	String area(String... ids) {
		StringBuilder b = new StringBuilder();
		for (String id : ids) {
			b.append(s(st.find("regions", "id", id), "name"));
		}
		return b.toString();
	}

	static boolean onSale(Map<String, Object> g) {
		return g != null && "2".equals(g.get("status"));
	}

	static String s(Map<String, Object> row, String key) {
		return row == null || row.get(key) == null ? "" : String.valueOf(row.get(key));
	}

	static double num(Map<String, Object> row, String key) {
		String v = s(row, key);
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static String money(double x) {
		return String.format(Locale.US, "%.2f", x);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	static String join(String sep, List<String> parts) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < parts.size(); i++) {
			b.append(i == 0 ? "" : sep).append(parts.get(i));
		}
		return b.toString();
	}

	static Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}
}
