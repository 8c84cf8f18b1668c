/*
 * Every path except commentOrder first gathers the caller's orders and the one whose orderid
 * matches the request, then switches on the last path segment. Saleorder paths gather the caller's
 * orders as seller. Purchaseorder paths gather them as buyer and leave out deleted rows. Status
 * moves only as the branches allow: changePrice needs "0", deliverGoods needs "1" or "2" and sets
 * "3", changeStatus turns "0" into "6", and delOrder needs "6" and only marks the row deleted.
 * Writes change the shared State rows in place, and replies are maps, lists or numeric result
 * codes that the server sends as JSON.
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
 * Stand-in backend, trade: the seller's sales orders (saleorder/*) and the buyer's purchase orders
 * (purchaseorder/*) over the orders, order_goods and reviews tables: lists, counts, search, details,
 * change price, ship, cancel, delete and the evaluation of a bought line.
 */
public class Trade implements StandInServer.Handler {
	static final String S = "/apps/transaction/saleorder/", P = "/apps/transaction/purchaseorder/";
	static final String[] PATHS = {S + "index", S + "orderlist", S + "changePrice", S + "statusOrder", S + "deliverGoods",
			S + "orderInfo", S + "searchOrder", P + "index", P + "orderInfo", P + "searchOrder", P + "delOrder",
			P + "commentOrder", P + "changeStatus"};
	static final int PAGE_SIZE = 10;
	static final String[] COUNTS = {"zero", "one", "two", "three", "four", "five", "six"};

	@Override
	public Object handle(StandInServer.Req r) {
		State st = r.state;
		boolean sale = r.path.startsWith(S);
		String name = r.path.substring(r.path.lastIndexOf('/') + 1);
		if (name.equals("commentOrder")) {
			return comment(r, st);
		}
		List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : st.where("orders", sale ? "seller_uid" : "buyer_uid", r.uid())) {
			if (sale || !"1".equals(o.get("deleted"))) {
				mine.add(o);
			}
		}
		Map<String, Object> o = null;
		for (Map<String, Object> row : mine) {
			if (row.get("orderid").equals(r.p("orderid"))) {
				o = row;
			}
		}
		String status = o == null ? "" : o.get("status").toString();
		switch (name) {
		case "index":
		case "statusOrder":
			List<Object> page = new ArrayList<Object>();
			for (Map<String, Object> row : page(mine, name.equals("index") ? null : r.p("status"), r.p("page"))) {
				page.add(listRow(st, row, "order", "timeline"));
			}
			return page;
		case "orderlist":
			Map<String, Object> counts = new LinkedHashMap<String, Object>();
			int[] n = new int[COUNTS.length];
			for (Map<String, Object> row : mine) {
				int s = Integer.parseInt(row.get("status").toString());
				n[s]++;
			}
			counts.put("totol", String.valueOf(mine.size()));
			for (int i = 0; i < COUNTS.length; i++) {
				counts.put(COUNTS[i], String.valueOf(n[i]));
			}
			return counts;
		case "searchOrder":
			return o == null ? new LinkedHashMap<String, Object>() : listRow(st, o, "goods", "time");
		case "orderInfo":
			return o == null ? null : detail(st, o);
		case "changePrice":
			if (!r.p("action").equals("make")) {
				Map<String, Object> out = new LinkedHashMap<String, Object>();
				out.put("flog", status.equals("0") ? "1" : "0");
				if (status.equals("0")) {
					Map<String, Object> info = info(st, o);
					info.put("product_amount", o.get("product_amount"));
					info.put("shipping_amount", o.get("shipping_amount"));
					out.put("info", info);
				}
				return out;
			}
			if (o == null) {
				return 0;
			}
			if (!status.equals("0")) {
				return -1;
			}
			double goods = money(r.p("product_amount")), freight = money(r.p("shipping_amount"));
			if (goods < 0 || freight < 0) {
				return 0;
			}
			o.put("product_amount", fmt(goods));
			o.put("shipping_amount", fmt(freight));
			return 1;
		case "deliverGoods":
			boolean open = status.equals("1") || status.equals("2");
			if (!r.p("action").equals("make")) {
				if (!open) {
					return null;
				}
				Map<String, Object> info = info(st, o);
				Map<String, Object> a = st.find("addresses", "id", String.valueOf(o.get("addr_id")));
				info.put("addr", a == null ? "" : area(st, a) + a.get("address"));
				List<Object> sendlist = new ArrayList<Object>();
				for (Map<String, Object> s : st.where("shippings", "seller_uid", r.uid())) {
					sendlist.add(pick(s, "shipping_id", "shipping_name", "defaults"));
				}
				info.put("sendlist", sendlist);
				Map<String, Object> out = new LinkedHashMap<String, Object>();
				out.put("flog", "1");
				out.put("info", info);
				return out;
			}
			if (o == null) {
				return 2;
			}
			if (!open) {
				return -1;
			}
			Map<String, Object> way = st.find("shippings", "shipping_id", r.p("shipping_id"));
			if (way == null || !r.uid().equals(way.get("seller_uid")) || r.p("expnumber").trim().isEmpty()) {
				return 2;
			}
			o.put("shipping_id", r.p("shipping_id"));
			o.put("exp_name", r.p("exp_name").trim());
			o.put("expnumber", r.p("expnumber").trim());
			o.put("status", "3");
			return 1;
		case "changeStatus":
			if (!status.equals("0") || !r.p("status").equals("6")) {
				return 0;
			}
			o.put("status", "6");
			return 1;
		default: // delOrder
			if (o == null) {
				return 0;
			}
			if (!status.equals("6")) {
				return -1;
			}
			o.put("deleted", "1");
			return 1;
		}
	}

	/** Writes the review of one bought line; the order must be received or complete, the line not yet evaluated. */
	Object comment(StandInServer.Req r, State st) {
		Map<String, Object> o = st.find("orders", "orderid", r.p("orderid")), line = null;
		for (Map<String, Object> l : st.where("order_goods", "orderid", r.p("orderid"))) {
			if (l.get("goodsid").equals(r.p("goodsid")) && l.get("standid").equals(r.p("standid"))) {
				line = l;
			}
		}
		if (o == null || line == null || !"0".equals(line.get("evaluated"))
				|| !(o.get("status").equals("4") || o.get("status").equals("5"))) {
			return 0;
		}
		Map<String, Object> review = new LinkedHashMap<String, Object>();
		review.put("id", st.nextId("reviews", "id"));
		review.put("line_id", line.get("id"));
		review.put("goodsid", line.get("goodsid"));
		review.put("uid", o.get("buyer_uid"));
		for (String k : new String[] {"server_score", "quality_score", "logistics_score"}) {
			double v = money(r.p(k));
			if (v < 0 || v > 5) {
				return 0;
			}
			review.put(k, String.format(Locale.US, "%.1f", v));
		}
		review.put("content", r.p("content"));
		review.put("timeline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		st.table("reviews").add(review);
		line.put("evaluated", "1");
		Map<String, Object> goods = st.find("goods", "goodsid", line.get("goodsid").toString());
		Map<String, Object> seller = st.find("users", "uid", String.valueOf(goods == null ? o.get("seller_uid") : goods.get("seller_uid")));
		seller.put("comment_totol", String.valueOf(Integer.parseInt(String.valueOf(seller.get("comment_totol"))) + 1));
		return 1;
	}

	/** Newest first, filtered by status when one is given; page 1 is the first (0 or less reads as 1). */
	static List<Map<String, Object>> page(List<Map<String, Object>> rows, String status, String page) {
		List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			if (status == null || status.equals(row.get("status"))) {
				sorted.add(row);
			}
		}
		Collections.sort(sorted, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				int c = String.valueOf(b.get("timeline")).compareTo(String.valueOf(a.get("timeline")));
				return c != 0 ? c : String.valueOf(b.get("orderid")).compareTo(String.valueOf(a.get("orderid")));
			}
		});
		int p;
		try {
			p = Math.max(1, Integer.parseInt(page));
		} catch (NumberFormatException e) {
			p = 1;
		}
		int from = Math.min(sorted.size(), (p - 1) * PAGE_SIZE);
		return sorted.subList(from, Math.min(sorted.size(), from + PAGE_SIZE));
	}

	/** An order as the lists and the search give it, with its lines under linesKey and its time under timeKey. */
	static Map<String, Object> listRow(State st, Map<String, Object> o, String linesKey, String timeKey) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("orderid", o.get("orderid"));
		out.put("status", o.get("status"));
		out.put(timeKey, o.get("timeline"));
		out.put("order_amount", total(o));
		List<Object> lines = new ArrayList<Object>();
		for (Map<String, Object> l : st.where("order_goods", "orderid", o.get("orderid").toString())) {
			Map<String, Object> g = goods(st, l);
			Map<String, Object> line = new LinkedHashMap<String, Object>();
			line.put("goodsname", g.get("goodsname"));
			line.put("num", l.get("num"));
			line.put("price", l.get("price"));
			line.put("img", g.get("thumb"));
			lines.add(line);
		}
		out.put(linesKey, lines);
		return out;
	}

	static Map<String, Object> detail(State st, Map<String, Object> o) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		Map<String, Object> info = pick(o, "orderid", "status");
		info.put("ordertime", o.get("timeline"));
		out.put("info", info);
		Map<String, Object> way = st.find("shippings", "shipping_id", String.valueOf(o.get("shipping_id")));
		Map<String, Object> exp = new LinkedHashMap<String, Object>();
		exp.put("shipping_name", way == null ? "" : way.get("shipping_name"));
		exp.putAll(pick(o, "shipping_amount", "expnumber", "exp_name"));
		out.put("exp", exp);
		Map<String, Object> invoice = pick(o, "invoice_type", "invoice_content");
		invoice.put("content", "");
		invoice.put("paytype", o.get("paytype"));
		out.put("invoice", invoice);
		Map<String, Object> a = st.find("addresses", "id", String.valueOf(o.get("addr_id")));
		Map<String, Object> addr = new LinkedHashMap<String, Object>();
		addr.put("area", a == null ? "" : area(st, a));
		addr.putAll(pick(a, "address", "consignee"));
		addr.put("phone_mob", pick(a, "mobile").get("mobile"));
		addr.put("remark", o.get("remark"));
		out.put("addr", addr);
		List<Object> lines = new ArrayList<Object>();
		for (Map<String, Object> l : st.where("order_goods", "orderid", o.get("orderid").toString())) {
			Map<String, Object> spec = st.find("specs", "standid", String.valueOf(l.get("standid")));
			Map<String, Object> line = pick(l, "goodsid", "standid");
			line.put("goods_name", goods(st, l).get("goodsname"));
			line.put("stdname", spec == null ? "" : spec.get("stdname"));
			line.put("num", l.get("num"));
			line.put("price", l.get("price"));
			line.put("nowprice", l.get("price"));
			line.put("allprice", fmt(money(String.valueOf(l.get("num"))) * money(String.valueOf(l.get("price")))));
			line.put("status", l.get("evaluated"));
			lines.add(line);
		}
		out.put("goods", lines);
		return out;
	}

	/** orderid, order_amount and the buyer's display name (changePrice and deliverGoods info). */
	static Map<String, Object> info(State st, Map<String, Object> o) {
		Map<String, Object> info = pick(o, "orderid");
		info.put("order_amount", total(o));
		Map<String, Object> u = pick(st.find("users", "uid", String.valueOf(o.get("buyer_uid"))), "user_name", "nickname");
		info.put("buyer", "".equals(u.get("user_name")) ? u.get("nickname") : u.get("user_name"));
		return info;
	}

	static Map<String, Object> goods(State st, Map<String, Object> line) {
		Map<String, Object> g = st.find("goods", "goodsid", String.valueOf(line.get("goodsid")));
		return g == null ? new LinkedHashMap<String, Object>() : g;
	}

	/** Region names of the address's province, city and county, joined without separator. */
	static String area(State st, Map<String, Object> a) {
		StringBuilder b = new StringBuilder();
		for (String k : new String[] {"province", "city", "county"}) {
			Map<String, Object> region = st.find("regions", "id", String.valueOf(a.get(k)));
			if (region != null) {
				b.append(region.get("name"));
			}
		}
		return b.toString();
	}

	static String total(Map<String, Object> o) {
		return fmt(money(String.valueOf(o.get("product_amount"))) + money(String.valueOf(o.get("shipping_amount"))));
	}

	/** The amount, or -1 when the text is no number. */
	static double money(String s) {
		try {
			double d = Double.parseDouble(s.trim());
			return Double.isNaN(d) || Double.isInfinite(d) ? -1 : d;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	static String fmt(double d) {
		return String.format(Locale.US, "%.2f", d);
	}

	/** The keys' values ("" when absent; all "" for no row). */
	static Map<String, Object> pick(Map<String, Object> row, String... keys) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String k : keys) {
			out.put(k, row == null || row.get(k) == null ? "" : row.get(k));
		}
		return out;
	}
}
