/*
 * Serves a supplier's customer book from the shared State: customers rows link a supplier uid to a
 * user by cus_id, and customer_labels link a customers id to a label id. row() merges a customer
 * row with its user row and derived values such as the count of orders from that supplier.
 * customer() and ownLabel() match only rows of the caller's uid, so another supplier's customer or
 * label counts as missing. GetCustomerInfo and GetCusByLabel answer null instead of an empty list.
 */
package com.ixtatra.fruit.server;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, customers: a supplier's customers (users by cus_id), labels and their links.
 * The supplier is the uid sent ([6]) or the logged-in session (the others).
 */
public class Clients implements StandInServer.Handler {
	static final String U = "/apps/user/user/";
	static final String[] PATHS = {U + "GetCustomerInfo", U + "AddCustomer", U + "AddCusLabel", U + "GetCusByLabel",
			U + "GetLabel", U + "CusInfoByCus_id", U + "DelCusLabel"};

	@Override
	public Object handle(StandInServer.Req r) {
		State st = r.state;
		String uid = r.uid();
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		switch (r.path.substring(r.path.lastIndexOf('/') + 1)) {
		case "GetCustomerInfo":
			for (Map<String, Object> c : st.where("customers", "uid", uid)) {
				out.add(row(st, c, "cus_id", "user_name", "mobile", "portrait", "remarks", "intotol"));
			}
			Collections.sort(out, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return sortKey(a.get("user_name").toString()).compareTo(sortKey(b.get("user_name").toString()));
				}
			});
			return out.isEmpty() ? null : out;
		case "CusInfoByCus_id":
			Map<String, Object> c = customer(st, uid, r.p("cus_id"));
			if (c == null) {
				c = new LinkedHashMap<String, Object>();
				c.put("uid", uid);
				c.put("cus_id", r.p("cus_id"));
			}
			return row(st, c, "cus_id", "user_name", "mobile", "portrait", "remarks", "intotol", "area", "labelname", "source");
		case "AddCustomer":
			Map<String, Object> me = r.user();
			if (me == null || st.find("users", "uid", r.p("cus_id")) == null) {
				return 0;
			}
			if (customer(st, uid, r.p("cus_id")) != null) {
				return -1;
			}
			Map<String, Object> add = new LinkedHashMap<String, Object>();
			add.put("id", st.nextId("customers", "id"));
			add.put("uid", uid);
			add.put("cus_id", r.p("cus_id"));
			add.put("remarks", r.p("remarks"));
			add.put("source", "关注");
			add.put("timeline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			st.table("customers").add(add);
			me.put("customer_totol", String.valueOf(st.where("customers", "uid", uid).size()));
			return 1;
		case "AddCusLabel":
			if (uid.isEmpty() || r.p("name").isEmpty()) {
				return 0;
			}
			for (Map<String, Object> l : st.where("labels", "uid", uid)) {
				if (r.p("name").equals(l.get("name"))) {
					return 0;
				}
			}
			Map<String, Object> label = new LinkedHashMap<String, Object>();
			label.put("id", st.nextId("labels", "id"));
			label.put("uid", uid);
			label.put("name", r.p("name"));
			st.table("labels").add(label);
			return 1;
		case "GetLabel":
			for (Map<String, Object> l : st.where("labels", "uid", uid)) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("id", l.get("id"));
				m.put("name", l.get("name"));
				m.put("count", String.valueOf(st.where("customer_labels", "label_id", l.get("id").toString()).size()));
				out.add(m);
			}
			return out;
		case "GetCusByLabel":
			if (ownLabel(st, uid, r.p("labelid")) != null) {
				for (Map<String, Object> link : st.where("customer_labels", "label_id", r.p("labelid"))) {
					out.add(row(st, st.find("customers", "id", link.get("customer_id").toString()), "cus_id", "remarks",
							"mobile", "portrait"));
				}
			}
			return out.isEmpty() ? null : out;
		default: // DelCusLabel
			Map<String, Object> del = ownLabel(st, uid, r.p("id"));
			if (del == null) {
				return 0;
			}
			st.table("labels").remove(del);
			st.table("customer_labels").removeAll(st.where("customer_labels", "label_id", r.p("id")));
			return 1;
		}
	}

	static Map<String, Object> customer(State st, String uid, String cusId) {
		for (Map<String, Object> c : st.where("customers", "uid", uid)) {
			if (cusId.equals(c.get("cus_id"))) {
				return c;
			}
		}
		return null;
	}

	static Map<String, Object> ownLabel(State st, String uid, String id) {
		Map<String, Object> l = st.find("labels", "id", id);
		return l != null && uid.equals(l.get("uid")) ? l : null;
	}

	/** The asked keys of a customer row, its user's fields and the derived ones; "" when unknown. */
	static Map<String, Object> row(State st, Map<String, Object> c, String... keys) {
		String cusId = c.get("cus_id").toString();
		Map<String, Object> u = st.find("users", "uid", cusId);
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : keys) {
			Object v = c.get(k);
			if (k.equals("user_name") && u != null) {
				v = "".equals(u.get("user_name")) ? u.get("nickname") : u.get("user_name");
			} else if (k.equals("mobile") || k.equals("portrait") || k.equals("area")) {
				v = u == null ? null : u.get(k);
			} else if (k.equals("intotol")) {
				int n = 0;
				for (Map<String, Object> o : st.where("orders", "buyer_uid", cusId)) {
					n += String.valueOf(c.get("uid")).equals(o.get("seller_uid")) ? 1 : 0;
				}
				v = String.valueOf(n);
			} else if (k.equals("labelname")) {
				List<String> names = new ArrayList<String>();
				for (Map<String, Object> link : st.where("customer_labels", "customer_id", String.valueOf(c.get("id")))) {
					names.add(st.find("labels", "id", link.get("label_id").toString()).get("name").toString());
				}
				v = String.join(" ", names);
			}
			m.put(k, v == null ? "" : v);
		}
		return m;
	}

	/** Pinyin initial first (A..Z, then "#" for the rest), then the whole pinyin. */
	static String sortKey(String name) {
		StringBuilder py = new StringBuilder();
		for (char ch : name.toCharArray()) {
			String[] p = PinyinHelper.toHanyuPinyinStringArray(ch);
			py.append(p != null && p.length > 0 ? p[0] : String.valueOf(ch));
		}
		String s = py.toString().toUpperCase();
		return (s.matches("[A-Z].*") ? "0" : "1") + s;
	}
}
