/*
 * Answers each account request by the last segment of its path, using the users and regions tables
 * of the shared State and per-session keys. AppSendYZM keeps the phone under "sms", checkcode
 * moves it to "verified", and ResetPwd needs that mark and clears it; registerto checks its code
 * against the last one sent to the mobile.
 */
package com.ixtatra.fruit.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, accounts: login, register, SMS codes, password reset, region lists, and the
 * dev LoginServlet that http.PostHttpClient.main calls.
 */
public class Accounts implements StandInServer.Handler {
	static final String U = "/apps/user/user/";
	static final String[] PATHS = {U + "loginto", U + "registerto", "/apps/common/common/AppSendYZM", U + "checkcode",
			U + "ResetTest", U + "ResetPwd", U + "GetArea", "/MyWeb/servlet/LoginServlet"};
	/** The userinfo keys loginto sends, as the users table holds them. */
	static final String[] INFO = {"uid", "user_type", "store_id", "store_name", "store_logo", "colstore_totol",
			"customer_totol", "comment_totol", "storestatus", "entity_status", "prise_status"};

	@Override
	public Object handle(StandInServer.Req r) {
		State st = r.state;
		String mobile = r.p("mobile"), one = r.p("pwdone");
		Map<String, Object> u = st.find("users", "mobile", mobile);
		switch (r.path.substring(r.path.lastIndexOf('/') + 1)) {
		case "loginto":
			return login(r, u);
		case "AppSendYZM":
			if (!r.p("phone").matches("\\d{11}")) {
				return 0;
			}
			r.session().put("sms", r.p("phone"));
			r.server.sendSms(r.p("phone"));
			return 1;
		case "checkcode":
			Object phone = r.session().get("sms");
			if (phone == null || !r.p("code").equals(r.server.lastSmsCode(phone.toString()))) {
				return 0;
			}
			r.session().put("verified", phone);
			return 1;
		case "registerto":
			if (!mobile.matches("\\d{11}") || one.isEmpty()) {
				return 0;
			}
			if (u != null) {
				return -3;
			}
			if (!one.equals(r.p("pwdtwo"))) {
				return -1;
			}
			if (!r.p("code").equals(r.server.lastSmsCode(mobile))) {
				return -2;
			}
			if (!r.p("type").equals("2") && !r.p("type").equals("4")) {
				return 0;
			}
			u = new LinkedHashMap<String, Object>();
			u.put("uid", st.nextId("users", "uid"));
			u.put("mobile", mobile);
			u.put("password", one);
			u.put("user_type", r.p("type"));
			for (String k : new String[] {"store_id", "store_name", "store_logo"}) {
				u.put(k, "");
			}
			for (String k : new String[] {"colstore_totol", "customer_totol", "comment_totol"}) {
				u.put(k, "0");
			}
			for (String k : new String[] {"storestatus", "entity_status", "prise_status"}) {
				u.put(k, "-1");
			}
			st.table("users").add(u);
			return 1;
		case "ResetTest":
			return !mobile.matches("\\d{11}") ? -1 : u == null ? 0 : 1;
		case "ResetPwd":
			if (!one.equals(r.p("pwdtwo"))) {
				return -1;
			}
			if (u == null || one.isEmpty() || !mobile.equals(r.session().get("verified"))) {
				return 0;
			}
			u.put("password", one);
			r.session().remove("verified");
			return 1;
		case "GetArea":
			List<Map<String, Object>> list = st.where("regions", "pid", r.p("pid"));
			Map<String, Object> parent = st.find("regions", "id", r.p("pid"));
			// a city without counties answers null, as the app expects
			return list.isEmpty() && parent != null && !"0".equals(parent.get("pid")) ? null : list;
		default: // LoginServlet
			for (Map<String, Object> row : st.table("users")) {
				if ((r.p("userName").equals(row.get("mobile")) || r.p("userName").equals(row.get("nickname")))
						&& r.p("userPwd").equals(row.get("password"))) {
					return true;
				}
			}
			return false;
		}
	}

	Object login(StandInServer.Req r, Map<String, Object> u) {
		String status;
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		if (r.p("mobile").trim().isEmpty()) { // blank phone
			status = "-3";
		} else if (u == null) {
			status = "0";
		} else if (!r.p("pwd").equals(u.get("password"))) {
			status = "-2";
		} else if (Boolean.TRUE.equals(u.get("disabled"))) {
			status = "-1";
		} else {
			status = "1";
			r.session().put("uid", u.get("uid"));
			for (String k : INFO) {
				info.put(k, u.get(k));
			}
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("status", status);
		out.put("userinfo", info);
		return out;
	}
}
