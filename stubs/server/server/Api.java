// Stand-in for the app's backend logic behind the rest/<ID> endpoints (api.md sections 3-5): in-memory data seeded
// from stubs/server/seed.json plus what the app sends. Endpoints whose path the server names (api.md 4, 5) are
// served as: SC_1 sub-category listing (scl for catId, form for subCatId), FM_1 lead form, HR_1 hire a quote,
// LO_1 complete/hired option, ST_1 reward stats, 1_10 business detail, 1_14 profile update (multipart).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Api {

	static final int PAGE = 10;
	static final String SITE = "https://www.company.example/"; // the site whose page links DealProfile and BizDetail open
	final BackendServer srv;
	final JsonObject seed;
	final SecureRandom rnd = new SecureRandom();
	long seq = 100, msgSeq = 0;
	final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>(), biz = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> subs = new LinkedHashMap<String, JsonObject>(), deals = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> leads = new LinkedHashMap<String, JsonObject>(), quotes = new LinkedHashMap<String, JsonObject>();
	final Map<String, String> codes = new LinkedHashMap<String, String>(), sms = new LinkedHashMap<String, String>();
	final Map<String, Long> follows = new LinkedHashMap<String, Long>(); // "userId|bId" -> time
	final Set<String> likes = new HashSet<String>(); // "userId|recentId"
	final List<JsonObject> redemptions = new ArrayList<JsonObject>(), referredBiz = new ArrayList<JsonObject>();
	final List<Msg> msgs = new ArrayList<Msg>();

	/** A stored chat message (dtc 2) or alert (dtc 21). */
	static class Msg {
		long id;
		String from, to;
		JsonObject chat;
		boolean alert, delivered;
		Set<String> hidden = new HashSet<String>();
	}

	Api(BackendServer srv) throws java.io.IOException {
		this.srv = srv;
		Reader r = new InputStreamReader(new FileInputStream(seedFile()), "UTF-8");
		seed = JsonParser.parseReader(r).getAsJsonObject();
		r.close();
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			u.addProperty("token", token());
			u.addProperty("created", now());
			users.put(s(u, "userId"), u);
		}
		for (JsonElement c : seed.getAsJsonArray("categories"))
			addSubs(s(c.getAsJsonObject(), "catId"), c.getAsJsonObject().getAsJsonArray("sub"));
		for (JsonElement e : seed.getAsJsonArray("businesses"))
			biz.put(s(e.getAsJsonObject(), "bId"), e.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("deals")) {
			e.getAsJsonObject().addProperty("created", now());
			deals.put(s(e.getAsJsonObject(), "recentId"), e.getAsJsonObject());
		}
	}

	/** Sub-categories at every level (a group holds its own "sub"). */
	void addSubs(String catId, JsonArray sub) {
		for (JsonElement sc : sub) {
			sc.getAsJsonObject().addProperty("catId", catId);
			subs.put(s(sc.getAsJsonObject(), "scId"), sc.getAsJsonObject());
			if (sc.getAsJsonObject().has("sub")) addSubs(catId, sc.getAsJsonObject().getAsJsonArray("sub"));
		}
	}

	/** LeadSubcategory rows: a group carries its children in scl and no formUrl (the app walks it). */
	JsonArray scl(JsonArray sub) {
		JsonArray a = new JsonArray();
		for (JsonElement e : sub) {
			JsonObject sc = e.getAsJsonObject();
			boolean group = sc.has("sub");
			a.add(o("scId", s(sc, "scId"), "sct", s(sc, "sct"), "scLogo", "seed/sc" + s(sc, "scId") + ".png", "formUrl", group ? null : url("FM_1"),
					"scl", group ? scl(sc.getAsJsonArray("sub")) : new JsonArray()));
		}
		return a;
	}

	/** System property backend.seed, else stubs/server/seed.json in the working directory or a parent. */
	static File seedFile() {
		String p = System.getProperty("backend.seed");
		if (p != null)
			return new File(p);
		for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile())
			if (new File(d, "stubs/server/seed.json").exists())
				return new File(d, "stubs/server/seed.json");
		return new File("stubs/server/seed.json");
	}

	// ---- helpers ----
	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static String s(JsonObject o, String k, String def) {
		String v = s(o, k);
		return v == null || v.length() == 0 ? def : v;
	}

	/** Object from key/value pairs; null values are left out. */
	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
			else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
			else if (v != null) o.addProperty((String) kv[i], v.toString());
		}
		return o;
	}

	static JsonArray arr(List<? extends JsonElement> l) {
		JsonArray a = new JsonArray();
		for (JsonElement e : l) a.add(e);
		return a;
	}

	/** The ServerResponse envelope. */
	static JsonObject r(String code, String message, Object... data) {
		return o("code", code, "message", message, "data", data.length == 0 ? null : o(data));
	}

	static JsonObject ok(Object... data) { return r("200", "OK", data); }

	static JsonObject err(String code, String msg) {
		JsonObject e = r(code, msg);
		e.add("errors", arr(Collections.singletonList(o("message", msg))));
		return e;
	}

	static String now() { return time(System.currentTimeMillis()); }

	static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

	String token() { return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()); }

	synchronized String nextId() { return "" + ++seq; }

	String url(String id) { return srv.baseUrl() + "app/rest/" + id; }

	static String logo(String bId) { return "seed/b" + bId + ".png"; }

	static String dealPic(String recentId) { return "seed/d" + recentId + ".png"; }

	static JsonObject addr(JsonObject b) {
		return o("add", s(b, "add"), "city", s(b, "city"), "state", s(b, "state"), "country", s(b, "country"));
	}

	static double num(String v, double def) {
		try { return Double.parseDouble(v); } catch (Exception e) { return def; }
	}

	static void inc(JsonObject o, String k) { if (o != null) o.addProperty(k, (int) num(s(o, k), 0) + 1); }

	/** {lat, lon} from the request, else the user's stored location, else null. */
	static double[] where(JsonObject req, JsonObject me) {
		for (JsonObject x : new JsonObject[] { req, me }) {
			double la = num(s(x, "lat"), Double.NaN), lo = num(s(x, "lon", s(x, "lng")), Double.NaN);
			if (!Double.isNaN(la) && !Double.isNaN(lo))
				return new double[] { la, lo };
		}
		return null;
	}

	static double kmTo(JsonObject b, double[] f) {
		if (f == null) return 0;
		double la = Math.toRadians(num(s(b, "lat"), 0)), dl = la - Math.toRadians(f[0]), dn = Math.toRadians(num(s(b, "lon"), 0) - f[1]);
		double a = Math.pow(Math.sin(dl / 2), 2) + Math.cos(la) * Math.cos(Math.toRadians(f[0])) * Math.pow(Math.sin(dn / 2), 2);
		return 12742 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static String dist(JsonObject b, double[] f) { return f == null ? "" : km(b, f) + " km"; }

	/** The number alone, for DealList and DealProfile, which add " km" themselves. */
	static String km(JsonObject b, double[] f) { return f == null ? "" : String.format("%.1f", kmTo(b, f)); }

	/** One page of the list under listKey, plus nextURL (rel + "?p=n", or absolute when abs) and the extra pairs. */
	JsonObject paged(List<JsonObject> all, int p, String listKey, String rel, boolean abs, Object... extra) {
		int from = Math.min(all.size(), (p - 1) * PAGE);
		JsonObject o = o(extra);
		o.add(listKey, arr(all.subList(from, Math.min(all.size(), from + PAGE))));
		if (all.size() > p * PAGE)
			o.addProperty("nextURL", (abs ? srv.baseUrl() + "app/" : "") + rel + "?p=" + (p + 1));
		o.addProperty("mediaBaseUrl", srv.mediaBaseUrl());
		return o;
	}

	// ---- users ----
	JsonObject me(JsonObject req) {
		JsonObject u = users.get(s(req, "userId", s(req, "sId")));
		String tok = s(req, "token");
		return u == null || (tok != null && !tok.equals(s(u, "token"))) ? null : u;
	}

	synchronized boolean validSession(String userId, String token) {
		JsonObject u = userId == null ? null : users.get(userId);
		return u != null && token != null && token.equals(s(u, "token"));
	}

	JsonObject byMob(String mob) {
		for (JsonObject u : users.values())
			if (mob.equals(s(u, "mob"))) return u;
		return null;
	}

	static String name(JsonObject u) { return (s(u, "firstName", "") + " " + s(u, "lastName", "")).trim(); }

	/** Issues a one-time code and "sends" it by SMS; the code is the SMS's last word (SmsListener). */
	void issueCode(String mob) {
		String code = "" + (1000 + rnd.nextInt(9000));
		codes.put(mob, code);
		sms.put(mob, "Your verification code is " + code);
	}

	synchronized String lastSms(String mob) { return sms.get(mob); }

	synchronized String lastCode(String mob) { return codes.get(mob); }

	JsonObject profile(JsonObject u) {
		return o("fName", s(u, "firstName"), "lName", s(u, "lastName", ""), "email", s(u, "email", ""), "gender", s(u, "gender"),
				"emailVerificationStatus", s(u, "emailVerificationStatus", "0"), "mobileVerificationStatus", s(u, "mobileVerificationStatus", "1"),
				"mobile", s(u, "mob"), "pushNotification", s(u, "pushNotification", "1"), "picUrl", s(u, "picUrl"), "baseUrl", srv.mediaBaseUrl(),
				"lat", s(u, "lat"), "lon", s(u, "lon"));
	}

	static String share(JsonObject u) { return "Find trusted local businesses with me. Sign up with my code " + s(u, "userId"); }

	// ---- businesses and deals ----
	int followers(String bId) {
		int n = 0;
		for (String k : follows.keySet()) if (k.endsWith("|" + bId)) n++;
		return n;
	}

	List<JsonObject> dealsOf(String bId) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject d : deals.values())
			if (!d.has("deleted") && (bId == null || bId.equals(s(d, "bId")))) l.add(d);
		return l;
	}

	/** BizProfile / SearchedBusiness. */
	JsonObject bizOut(JsonObject b, JsonObject me, double[] f) {
		String bId = s(b, "bId");
		int nDeals = dealsOf(bId).size();
		JsonArray pics = new JsonArray(), loc = new JsonArray();
		JsonArray vids = new JsonArray(); // the business's own pictures and videos (seed), on the media server
		for (String k : new String[] { "picture", "video" })
			for (JsonElement m : b.has(k) ? b.getAsJsonArray(k) : new JsonArray())
				("video".equals(k) ? vids : pics).add(o("url", s(m.getAsJsonObject(), "url"), "vUrl", s(m.getAsJsonObject(), "vUrl"), "baseUrl", srv.mediaBaseUrl()));
		loc.add(o("location", s(b, "city"), "radius", "10"));
		return o("bId", bId, "bName", s(b, "bName"), "desc", s(b, "desc"), "mob", s(b, "mob"), "lUrl", logo(bId), "oId", s(b, "ownerId"),
				"uId", s(b, "ownerId"), "catId", s(b, "catId"), "subCatId", s(b, "subCatId"), "subCatName", s(subs.get(s(b, "subCatId")), "sct"),
				"tag", s(b, "tag"), "lat", s(b, "lat"), "lon", s(b, "lon"), "address", addr(b), "fCount", "" + followers(bId), "vCount", s(b, "vCount", "0"),
				"follow", me != null && follows.containsKey(s(me, "userId") + "|" + bId) ? "1" : "0", "dist", dist(b, f),
				"hasDeal", nDeals > 0 ? 1 : 0, "recentUpdate", nDeals, "directChat", (int) num(s(b, "directChat"), 1), "callEnabled", 1, "status", "1", "fd", "0",
				"webSite", s(b, "webSite"), "timing", o("fDay", "Mon", "tDay", "Sat", "fTime", "09:00", "tTime", "19:00"), "serviceLocation", loc,
				"picture", pics, "video", vids, "subCatListingUrl", url("SC_1"), "subCategoryFormUrl", url("FM_1"),
				"bizShareContent", "Have a look at " + s(b, "bName") + " " + SITE + "biz/" + bId + ".html");
	}

	/** Businesses nearest first; when filtered, by text, category (catId or subCatId), brandKey (bId) and radius zoom km. */
	List<JsonObject> bizList(JsonObject req, JsonObject me, final double[] f, boolean filter) {
		String text = s(req, "text", "").trim().toLowerCase(), cat = s(req, "catId", "0"), brand = s(req, "brandKey");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject b : biz.values()) {
			if (s(b, "catId") == null) continue; // the company's own desks (no service) are not listed
			String hay = (s(b, "bName") + " " + s(b, "desc") + " " + s(b, "tag") + " " + s(subs.get(s(b, "subCatId")), "sct") + " " + s(b, "city")).toLowerCase();
			if (!filter || (hay.contains(text) && ("0".equals(cat) || cat.equals(s(b, "catId")) || cat.equals(s(b, "subCatId")))
					&& (brand == null || brand.equals(s(b, "bId"))) && kmTo(b, f) <= num(s(req, "zoom"), 50)))
				l.add(b);
		}
		Collections.sort(l, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) { return Double.compare(kmTo(a, f), kmTo(b, f)); }
		});
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject b : l) out.add(bizOut(b, me, f));
		return out;
	}

	/** Recent / DealItem; unit: dist as "x km" (the deals grid) or the number alone. */
	JsonObject dealOut(JsonObject d, JsonObject me, double[] f, boolean unit) {
		String id = s(d, "recentId");
		JsonObject b = biz.get(s(d, "bId"));
		JsonArray media = new JsonArray();
		media.add(o("fileId", dealPic(id), "ext", "png"));
		int lc = 0;
		for (String k : likes) if (k.endsWith("|" + id)) lc++;
		return o("recentId", id, "bId", s(d, "bId"), "name", s(d, "name"), "text", s(d, "text"), "totalPrice", s(d, "totalPrice"),
				"dealType", d.get("dealType"), "expiryDate", s(d, "expiryDate"), "status", "1", "sText", "Active", "businessName", s(b, "bName"),
				"logoFileId", logo(s(d, "bId")), "recentMediaList", media, "lCount", lc, "vCount", num(s(d, "vCount"), 0), "sCount", num(s(d, "sCount"), 0),
				"like", me != null && likes.contains(s(me, "userId") + "|" + id) ? "1" : "0", "dist", unit ? dist(b, f) : km(b, f), "dealDist", dist(b, f),
				"loc", s(b, "city"), "subCatName", s(subs.get(s(b, "subCatId")), "sct"), "isDeliveryAvailable", "0", "deliveryCharges", "0",
				"isExt", 0, "userId", s(b, "ownerId"), "lastUpdateTime", s(d, "created"), "buyUrl", s(d, "buyUrl"),
				"shareContent", s(d, "name") + " at " + s(b, "bName") + " " + SITE + "deal/" + id + ".html");
	}

	// ---- leads ----
	// lead csId as the app reads it: below 4 no quote yet, 4 and up quotes to review, 7 closed (delete only)
	static final String[] STATE = { "", "Submitted", "", "", "Quotes received", "Hired", "Completed", "Closed" };
	static final String[] COLOUR = { "", "#FF9800", "", "", "#2196F3", "#4CAF50", "#4CAF50", "#F44336" };

	static void hist(JsonObject lead, String text) { lead.getAsJsonArray("history").add(o("dateTime", now(), "desc", text)); }

	static void setState(JsonObject lead, int cs, String text) {
		lead.addProperty("csId", cs);
		hist(lead, text);
	}

	/** LeadSubmitRequest. */
	JsonObject leadOut(JsonObject l) {
		JsonArray q = new JsonArray();
		for (JsonElement id : l.getAsJsonArray("quotes"))
			if (!quotes.get(id.getAsString()).has("isDel")) q.add(quotes.get(id.getAsString()));
		int cs = l.get("csId").getAsInt();
		return o("leadId", s(l, "leadId"), "catId", s(l, "catId"), "subCatId", s(l, "subCatId"), "userId", s(l, "userId"), "title", s(l, "title"),
				"desc", s(l, "desc"), "currentState", STATE[cs], "csId", cs, "rtc", COLOUR[cs], "dateCreated", s(l, "dateCreated"),
				"scheduledTime", s(l, "scheduledTime"), "scheduledDateTime", s(l, "scheduledTime"), "responseText", q.size() + " quote(s)",
				"scLogo", "seed/sc" + s(l, "subCatId") + ".png", "assignedTo", s(l, "assignedTo"), "quotationList", q, "lrsStop", 0);
	}

	static final String[] CANCEL = { "", "Found someone else", "No longer needed", "Other reason" };

	static JsonObject lcs() {
		JsonArray co = new JsonArray();
		for (int i = 1; i < CANCEL.length; i++) co.add(o("id", "" + i, "desc", CANCEL[i]));
		return o("t", "Why do you want to cancel this request?", "co", co);
	}

	JsonObject form(String scId, double[] f) {
		JsonObject sc = subs.get(scId);
		if (sc == null) return err("201", "No form for this service");
		JsonArray fl = new JsonArray(), items = new JsonArray(), found = new JsonArray();
		if (sc.has("questions")) // one pager screen a question: LeadForm validates a screen by its one Page
			for (JsonElement q : sc.getAsJsonArray("questions")) {
				JsonArray one = new JsonArray();
				one.add(q);
				fl.add(o("questionsList", one));
			}
		items.add(o("iconUrl", "seed/sc" + scId + ".png", "title", "Get quotes from experts near you"));
		for (JsonObject b : biz.values())
			if (scId.equals(s(b, "subCatId")) || (s(b, "subCatId") == null && s(sc, "catId").equals(s(b, "catId"))))
				found.add(o("name", s(b, "bName"), "desc", s(b, "desc"), "distance", dist(b, f), "imageUrl", logo(s(b, "bId")), "webUrl", s(b, "webSite"),
						"resourceId", num(s(b, "bId"), 0), "resourceType", 1, "address", addr(b)));
		// a sub-category with questions answers with its form (1), one without lists who offers it
		return ok("form", o("responseType", sc.has("questions") ? 1 : 2, "title", s(sc, "sct"), "mbUrl", srv.mediaBaseUrl(), "lUrl", "seed/sc" + scId + ".png", "scb", "Submit",
				"homeScreen", o("title", s(sc, "sct"), "bgImageUrl", "seed/bg" + scId + ".png", "buttonText", "Start", "displayItemList", items),
				"formList", fl, "searchResult", found));
	}

	/** Stores a lead from LeadResponse, alerts the matching businesses' owners and sends the seeded quotes. */
	void submitLead(JsonObject me, JsonObject req, JsonObject sc) {
		String id = nextId(), only = s(req, "bId", "0");
		JsonArray qa = new JsonArray();
		String desc = "", when = null;
		for (JsonElement e : req.has("answerList") ? req.getAsJsonArray("answerList") : new JsonArray()) {
			JsonObject a = e.getAsJsonObject(), q = null;
			for (JsonElement x : sc.getAsJsonArray("questions"))
				if (s(x.getAsJsonObject(), "questionId").equals(s(a, "questionId"))) q = x.getAsJsonObject();
			List<String> parts = new ArrayList<String>();
			if (s(a, "answer", null) != null) parts.add(s(a, "answer"));
			if (a.has("optionId") && q != null && q.has("options"))
				for (JsonElement oid : a.getAsJsonArray("optionId"))
					for (JsonElement op : q.getAsJsonArray("options"))
						if (num(s(op.getAsJsonObject(), "optionId"), -1) == oid.getAsDouble()) parts.add(s(op.getAsJsonObject(), "desc"));
			JsonObject ad = a.has("address") && a.get("address").isJsonObject() ? a.getAsJsonObject("address") : null;
			for (String k : new String[] { "buildingName", "city", "state", "pinCode", "country" })
				if (s(ad, k) != null) parts.add(s(ad, k));
			String ans = parts.toString().replaceAll("^\\[|\\]$", "");
			qa.add(o("q", q == null ? s(a, "questionId") : s(q, "desc"), "a", ans));
			if (when == null && q != null && "7".equals(s(q, "type"))) when = slot(s(a, "answer"));
			if (desc.length() == 0) desc = ans;
		}
		JsonObject lead = o("leadId", id, "userId", s(me, "userId"), "subCatId", s(sc, "scId"), "catId", s(sc, "catId"), "title", s(sc, "sct"),
				"desc", desc, "dateCreated", now(), "scheduledTime", when == null ? now() : when, "questionAnswerList", qa, "history", new JsonArray(), "quotes", new JsonArray());
		setState(lead, 1, "Request submitted");
		leads.put(id, lead);
		for (JsonObject b : biz.values())
			if ("0".equals(only) ? s(sc, "scId").equals(s(b, "subCatId")) : only.equals(s(b, "bId"))) {
				alert(s(b, "bId"), s(b, "ownerId"), "New request: " + s(lead, "title") + " from " + name(me), "0", null);
				if (b.has("quote")) quote(lead, b, me, s(b.getAsJsonObject("quote"), "qp"), s(b.getAsJsonObject("quote"), "qm"));
			}
	}

	/** A date-time answer (LeadForm: "15 Jan 2031 12 PM-1 PM", the slot's start) as yyyy-MM-dd HH:mm:ss, or null. */
	static String slot(String answer) {
		try {
			return time(new SimpleDateFormat("dd MMM yyyy h a", Locale.ENGLISH).parse(answer).getTime());
		} catch (Exception e) {
			return null;
		}
	}

	/** A business's quote (LeadAcceptObject), sent to the consumer as a ty 2-13 chat. */
	String quote(JsonObject lead, JsonObject b, JsonObject consumer, String qp, String qm) {
		String qId = nextId(), bId = s(b, "bId");
		JsonObject laos = o("id", qId, "lId", s(lead, "leadId"), "bId", bId, "bn", s(b, "bName"), "lUrl", logo(bId), "qp", qp, "qm", qm,
				"da", now(), "ttl", s(lead, "title"), "bUrl", url("HR_1"), "mob", s(b, "mob"), "fCount", followers(bId), "a", addr(b));
		quoteState(laos, 2);
		quotes.put(qId, laos);
		lead.getAsJsonArray("quotes").add(new JsonPrimitive(qId));
		if (lead.get("csId").getAsInt() < 4) setState(lead, 4, s(b, "bName") + " quoted " + qp);
		else hist(lead, s(b, "bName") + " quoted " + qp);
		String t = o("lv", o("lId", s(lead, "leadId"), "title", s(lead, "title"), "cs", STATE[4]), "q", laos(laos, lead, "1")).toString();
		send(users.get(s(b, "ownerId")), s(consumer, "userId"), b, bId + "_" + s(consumer, "userId"), "S" + qId, "2-13", t, "1", null, null);
		return qId;
	}

	/** A business quotes on an open request later (as its owner would from the business app). */
	synchronized String sendQuote(String leadId, String bId, String qp, String qm) {
		JsonObject lead = leads.get(leadId), b = biz.get(bId);
		if (lead == null || b == null || lead.has("deleted") || lead.get("csId").getAsInt() >= 7) return null;
		return quote(lead, b, users.get(s(lead, "userId")), qp, qm);
	}

	static final String[] BTXT = { "", "", "Hire", "Mark completed", "Completed" };

	/** Quote status the responses list keys on (2 quoted, 3 hired, 4 completed) and its button's text. */
	static JsonObject quoteState(JsonObject q, int qs) {
		q.addProperty("qs", "" + qs);
		if (qs < BTXT.length) q.addProperty("bTxt", BTXT[qs]);
		return q;
	}

	/** The quote as pushed: with its lead's state (cs, csId, rtc, rt, st) and dt "1" new quote, "2" price update, else a state change. */
	JsonObject laos(JsonObject q, JsonObject lead, String dt) {
		JsonObject a = q.deepCopy();
		int cs = lead.get("csId").getAsInt();
		a.add("dt", new JsonPrimitive(dt));
		a.add("cs", new JsonPrimitive(STATE[cs]));
		a.addProperty("csId", cs);
		a.add("rtc", new JsonPrimitive(COLOUR[cs]));
		a.add("rt", new JsonPrimitive(lead.getAsJsonArray("quotes").size() + " quote(s)"));
		if (s(lead, "scheduledTime") != null) a.addProperty("st", s(lead, "scheduledTime"));
		return a;
	}

	// ---- chat ----
	static String ty(String cmType) {
		String[] map = { "chatp2pbi", "2-7", "chatp2pgbi", "2-8", "chatp2pdi", "2-10", "chatp2pm", "2-2" };
		for (int i = 0; i < map.length; i += 2) if (map[i].equals(cmType)) return map[i + 1];
		return "2-1";
	}

	Msg store(JsonObject from, String to, boolean alert, JsonObject chat) {
		Msg m = new Msg();
		m.id = ++msgSeq;
		m.from = s(from, "userId");
		m.to = to;
		m.alert = alert;
		chat.addProperty("id", "" + m.id);
		chat.addProperty("son", "" + System.currentTimeMillis());
		chat.add("s", o("id", m.from, "n", name(from), "uimg", s(from, "picUrl"), "mBUrl", srv.mediaBaseUrl())); // mBUrl: the base of a row's pictures
		m.chat = chat;
		msgs.add(m);
		deliver(m);
		return m;
	}

	JsonObject bizRef(JsonObject b, JsonObject from) {
		return o("bId", b == null ? "0" : s(b, "bId"), "n", b == null ? name(from) : s(b, "bName"), "bimg", b == null ? null : logo(s(b, "bId")));
	}

	Msg send(JsonObject from, String toId, JsonObject b, String cId, String cmi, String ty, String t, String sType, JsonArray mel, JsonArray cpn) {
		JsonObject to = users.get(toId);
		return store(from, toId, false, o("cmi", cmi, "cId", cId, "ty", ty, "t", t, "sType", sType, "oId", s(b, "ownerId"), "mel", mel, "cpn", cpn,
				"r", o("id", toId, "n", name(to), "uimg", s(to, "picUrl"), "mBUrl", srv.mediaBaseUrl()), "biz", bizRef(b, from)));
	}

	/** Pushes to the recipient; a chat is echoed to the sender, who gets a delivered receipt once the recipient has it. */
	void deliver(Msg m) {
		JsonObject md = o("dtc", m.alert ? 21 : 2, "c", m.chat);
		boolean got = srv.chat.push(m.to, md);
		if (!m.alert && !m.to.equals(m.from))
			srv.chat.push(m.from, md);
		if (got && !m.delivered && !m.alert)
			receipt(m);
		m.delivered |= got;
	}

	void receipt(Msg m) { srv.chat.push(m.from, o("dtc", 4, "c", o("id", "" + m.id, "cId", s(m.chat, "cId")))); }

	/** After auth: everything of the user's newer than lastMsgId, plus what never reached them. */
	synchronized void replay(String uid, String lastMsgId) {
		long last = (long) num(lastMsgId, 0);
		for (Msg m : msgs) {
			boolean mine = uid.equals(m.to) || (!m.alert && uid.equals(m.from));
			if (!mine || m.hidden.contains(uid) || (m.id <= last && (m.delivered || !uid.equals(m.to)))) continue;
			boolean got = srv.chat.push(uid, o("dtc", m.alert ? 21 : 2, "c", m.chat));
			if (uid.equals(m.to) && got && !m.delivered && !m.alert) receipt(m);
			else if (uid.equals(m.from) && m.delivered) receipt(m);
			if (uid.equals(m.to)) m.delivered |= got;
		}
	}

	/**
	 * An alert (dtc 21) from business bId (or the team) where NotificationsActivity routes its mInfo: 12 the deal, 13 the
	 * business, 15 its posts, 10/11 rewards, else the deal's flow (chat, lead form or sub-categories) or the alert's text.
	 */
	synchronized String alert(String bId, String userId, String text, String mInfo, String recentId) {
		JsonObject b = biz.get(bId), from = b == null ? null : users.get(s(b, "ownerId")), d = deals.get(recentId);
		if (from == null) from = o("userId", "0", "firstName", b == null ? "Team" : s(b, "bName"));
		JsonObject db = d == null ? null : biz.get(s(d, "bId"));
		JsonObject deal = d == null ? null : o("dId", Long.parseLong(recentId), "n", s(d, "name"), "tl", text, "dimg", dealPic(recentId), "catId", s(db, "catId"), "subCatId", s(db, "subCatId"),
				"directChat", "" + (int) num(s(db, "directChat"), 1), "formUrl", url("FM_1"), "subCatListingUrl", url("SC_1"));
		return "" + store(from, userId, true, o("ty", "2-1", "t", text, "mInfo", mInfo, "sType", "1", "biz", bizRef(b, from), "deal", deal)).id;
	}

	/** The rewards alert (mInfo 10 opens the points) for points just earned. */
	void earned(String userId, String kind, String why) {
		alert(null, userId, "You earned " + seed.getAsJsonObject("points").get(kind) + " points for " + why, "10", null);
	}

	synchronized String postChat(String fromId, String toId, String bId, String ty, String text) {
		JsonObject from = users.get(fromId), b = biz.get(bId);
		if (from == null || !users.containsKey(toId)) return null;
		String cId = bId + "_" + (b != null && toId.equals(s(b, "ownerId")) ? fromId : toId);
		return "" + send(from, toId, b, cId, "S" + System.nanoTime(), ty, text, "1", null, null).id;
	}

	/** Business bId's rate card (ty 2-12): the listing of its sub-category (else category), which leads to the request form. */
	synchronized String rateCard(String fromId, String toId, String bId) {
		JsonObject b = biz.get(bId);
		String sc = s(b, "subCatId", s(b, "catId"));
		return b == null ? null : postChat(fromId, toId, bId, "2-12", o("url", url("SC_1"), "catId", sc, "text", "Get a quote for " + s(subs.get(sc), "sct", s(b, "bName")),
				"btnTxt", "Get a quote", "bLogo", srv.mediaBaseUrl() + logo(bId)).toString());
	}

	/** dtc 36: asks the user's app for a mobile number, required (upgr "1") while none is verified; true if the socket took it. */
	synchronized boolean askForMobile(String userId, String text) {
		JsonObject u = users.get(userId);
		return u != null && srv.chat.push(userId, o("dtc", 36, "c", o("upgr", "1".equals(s(u, "mobileVerificationStatus")) ? "0" : "1", "t", text)));
	}

	/** dtc 37 for an app older than seed app.latestVersion; forced (upgr "1") below app.minVersion; else null. */
	JsonObject upgrade(String version) {
		JsonObject app = seed.getAsJsonObject("app");
		boolean forced = older(version, s(app, "minVersion"));
		if (!forced && !older(version, s(app, "latestVersion"))) return null;
		return o("dtc", 37, "c", o("upgr", forced ? "1" : "0", "t", forced ? "Please update the app to go on" : "A new version of the app is available"));
	}

	static boolean older(String v, String than) {
		String[] a = String.valueOf(v).split("\\."), b = than.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			double x = i < a.length ? num(a[i], 0) : 0, y = i < b.length ? num(b[i], 0) : 0;
			if (x != y) return x < y;
		}
		return false;
	}

	// ---- rewards ----
	/** The user's point records by type: 1 requests, 2 follows, 3 friends, 4 businesses referred, 5 businesses joined with their code, 6 sign-up (+), 7 redemptions (-). */
	List<JsonObject> records(JsonObject u) {
		String uid = s(u, "userId");
		JsonObject pts = seed.getAsJsonObject("points");
		List<JsonObject> l = new ArrayList<JsonObject>();
		l.add(o("type", "6", "point", pts.get("signup"), "message", "Signed up", "at", s(u, "created"), "name", name(u), "uid", uid));
		for (Map.Entry<String, Long> f : follows.entrySet())
			if (f.getKey().startsWith(uid + "|")) {
				JsonObject b = biz.get(f.getKey().substring(uid.length() + 1));
				l.add(o("type", "2", "point", pts.get("follow"), "message", "Followed " + s(b, "bName"), "at", time(f.getValue()), "bId", s(b, "bId"), "bName", s(b, "bName")));
			}
		for (JsonObject ld : leads.values())
			if (uid.equals(s(ld, "userId")))
				l.add(o("type", "1", "point", pts.get("lead"), "message", "Posted a request for " + s(ld, "title"), "at", s(ld, "dateCreated")));
		for (JsonObject f : users.values())
			if (uid.equals(s(f, "refBy")))
				l.add(o("type", "3", "point", pts.get("referral"), "message", name(f) + " joined with your code", "at", s(f, "created"),
						"name", name(f), "uid", s(f, "userId"), "pic", s(f, "picUrl")));
		for (JsonObject r : referredBiz)
			if (uid.equals(s(r, "userId")))
				l.add(o("type", "4", "point", pts.get("business"), "message", "Referred " + s(r, "bName"), "at", s(r, "time"), "bName", s(r, "bName"), "pic", s(r, "picUrl")));
		for (JsonObject b : biz.values())
			if (uid.equals(s(b, "refBy")))
				l.add(o("type", "5", "point", pts.get("partner"), "message", s(b, "bName") + " joined with your code", "bId", s(b, "bId"), "bName", s(b, "bName")));
		for (JsonObject r : redemptions)
			if (uid.equals(s(r, "userId")))
				l.add(o("type", "7", "point", -r.get("point").getAsInt(), "message", "Redeemed " + s(r, "name"), "at", s(r, "time")));
		return l;
	}

	/** {earned, redeemable}. */
	int[] balance(JsonObject u) {
		int earned = 0, left = 0;
		for (JsonObject r : records(u)) {
			int p = r.get("point").getAsInt();
			earned += Math.max(0, p);
			left += p;
		}
		return new int[] { earned, left };
	}

	JsonArray redeemTypes() {
		JsonArray a = seed.getAsJsonArray("redeemTypes").deepCopy();
		for (JsonElement e : a) {
			e.getAsJsonObject().addProperty("mediaBaseUrl", srv.mediaBaseUrl());
			e.getAsJsonObject().addProperty("logoFileId", "seed/r" + s(e.getAsJsonObject(), "id") + ".png");
		}
		return a;
	}

	// ---- Google Places stand-in (place_id "P" + bId) ----
	synchronized JsonObject placesAutocomplete(String input) {
		JsonArray p = new JsonArray();
		String in = input == null ? "" : input.toLowerCase();
		Set<String> seen = new HashSet<String>();
		for (JsonObject b : biz.values())
			for (String d : new String[] { s(b, "bName") + ", " + s(b, "add") + ", " + s(b, "city"), s(b, "city") + ", " + s(b, "state") + ", " + s(b, "country") })
				if (d.toLowerCase().contains(in) && seen.add(d))
					p.add(o("description", d, "place_id", "P" + s(b, "bId")));
		return o("status", p.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", p);
	}

	/**
	 * A place id here is "P" followed by a business id. The result always has the single type
	 * establishment and a geometry with a location but no viewport. The Place Details service uses
	 * its own place ids, needs an API key and also returns address_components and a viewport.
	 */
	synchronized JsonObject placeDetails(String placeId) {
		JsonObject b = placeId != null && placeId.startsWith("P") ? biz.get(placeId.substring(1)) : null;
		if (b == null) return o("status", "NOT_FOUND");
		JsonArray types = new JsonArray();
		types.add("establishment");
		return o("status", "OK", "result", o("name", s(b, "bName"), "formatted_address", s(b, "add") + ", " + s(b, "city") + ", " + s(b, "state") + ", " + s(b, "country"),
				"formatted_phone_number", s(b, "mob"), "website", s(b, "webSite"), "place_id", placeId, "types", types, "geometry", o("location", o("lat", num(s(b, "lat"), 0), "lng", num(s(b, "lon"), 0)))));
	}

	// ---- endpoints ----
	synchronized JsonObject handle(String id, JsonObject req, List<byte[]> files, int p) {
		JsonObject me = me(req);
		double[] f = where(req, me);
		if (req.has("userId") && req.has("token") && me == null && !id.equals("1_49") && !id.equals("1_50"))
			return err("1401", "Your session has expired. Please log in again.");
		String uid = s(me, "userId"), bId = s(req, "bId");
		JsonObject b = biz.get(bId);
		if (id.equals("1_49")) { // request a one-time code
			String mob = s(req, "mob");
			if (mob == null || mob.length() < 6) return err("201", "Please enter a valid mobile number");
			JsonObject other = byMob(mob);
			if (me != null && other != null && other != me)
				return o("code", "200", "messageCode", "1052", "message", "This number is linked to another account");
			issueCode(mob);
			return o("code", "200", "messageCode", "1000", "message", "Verification code sent to " + mob);
		} else if (id.equals("1_50")) { // check the code: sign-up, login or mobile change
			String mob = s(req, "mob"), code = s(req, "mobileVerificationCode");
			if (mob == null || code == null || !code.equals(codes.get(mob))) return err("201", "The verification code is not correct");
			codes.remove(mob);
			JsonObject u = me != null ? me : byMob(mob);
			if (u == null) { // sign-up sends the whole name as firstName: its first word is the first name, the rest the last
				String first = s(req, "firstName", s(req, "fName", s(req, "name", ""))).trim(), last = s(req, "lastName", s(req, "lName"));
				if (last == null) {
					last = first.contains(" ") ? first.substring(first.indexOf(' ') + 1).trim() : "";
					first = first.split(" ")[0];
				}
				u = o("userId", nextId(), "countryCode", s(req, "countryCode"), "created", now(), "firstName", first, "lastName", last);
				users.put(s(u, "userId"), u);
			}
			u.addProperty("mob", mob);
			u.addProperty("mobileVerificationStatus", "1");
			if (me == null) u.addProperty("token", token());
			return r("200", "Mobile number verified", "help", seed.get("help"), "socketData", o("ip", "127.0.0.1", "port", srv.getSocketPort()),
					"user", o("userId", s(u, "userId"), "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "mob", mob, "token", s(u, "token"),
							"email", s(u, "email"), "profilePicture", s(u, "picUrl"), "baseUrl", srv.mediaBaseUrl(), "emailVerificationStatus",
							s(u, "emailVerificationStatus", "0"), "latitude", s(u, "lat"), "longitude", s(u, "lon"), "shareContent", share(u)));
		} else if (id.equals("1_27")) {
			return ok("help", seed.get("help"), "rewardHelp", o("helpItemList", seed.get("rewardHelp")));
		} else if (id.equals("1_5") || id.equals("1_8")) { // experts (nearest first) / search
			boolean x = id.equals("1_5");
			return ok("help", seed.get("help"), x ? "expertsBusiness" : "search", paged(bizList(req, me, f, !x || req.has("catId") || req.has("text")), p,
					x ? "bizProfile" : "searchedBusiness", "rest/" + id, false, "subCatListingUrl", url("SC_1"), "subCategoryFormUrl", url("FM_1")));
		} else if (id.equals("1_10")) { // business detail
			b = biz.get(s(req, "bId", s(req, "bKey")));
			if (b == null) return err("201", "This business is not available");
			inc(b, "vCount");
			return ok("bizProfile", bizOut(b, me, f));
		} else if (id.equals("FM_1") || (id.equals("SC_1") && s(req, "catId") == null && s(req, "subCatId") != null)) {
			return form(s(req, "subCatId", s(b, "subCatId")), f);
		} else if (id.equals("SC_1")) { // sub-category listing
			String cat = s(req, "catId", s(b, "catId"));
			JsonArray scl = new JsonArray();
			for (JsonElement c : seed.getAsJsonArray("categories"))
				if (cat != null && cat.equals(s(c.getAsJsonObject(), "catId"))) scl = scl(c.getAsJsonObject().getAsJsonArray("sub"));
			if (scl.size() == 0 && subs.containsKey(cat)) scl = scl(arr(Collections.singletonList(subs.get(cat))));
			return scl.size() == 0 ? err("201", "No services in this category yet") : ok("scl", scl, "mbUrl", srv.mediaBaseUrl());
		} else if (id.equals("1_70")) { // deals nearby
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonObject d : dealsOf(null))
				if (kmTo(biz.get(s(d, "bId")), f) <= 50) all.add(dealOut(d, me, f, true));
			return all.isEmpty() ? err("201", "There are no deals near you yet") : ok("dealList", paged(all, p, "dealResObject", "rest/1_70", false));
		} else if (id.equals("1_63")) {
			JsonObject d = deals.get(s(req, "recentId", s(req, "dKey"))); // dKey: from a deal's page link (key = recentId)
			if (d == null || d.has("deleted")) return err("201", "This deal has ended");
			inc(d, "vCount");
			return ok("dealData", dealOut(d, me, f, false));
		} else if (id.equals("1_42") || id.equals("1_42_1")) { // a business's posts / deals
			if (b == null) return err("201", "Business not found");
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonObject d : dealsOf(bId)) all.add(dealOut(d, me, f, false));
			return ok("recentUpdates", paged(all, p, "recentUpdateResObj", "rest/" + id, false, "bizProfile", bizOut(b, me, null),
					"ownerId", s(b, "ownerId"), "logoFileId", logo(bId), "businessName", s(b, "bName")));
		} else if (id.equals("1_11")) {
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (Map.Entry<String, Long> e : follows.entrySet())
				if (e.getKey().endsWith("|" + bId)) {
					JsonObject u = users.get(e.getKey().substring(0, e.getKey().indexOf('|')));
					all.add(o("userId", s(u, "userId"), "name", name(u), "profilePicture", s(u, "picUrl"), "dst", "", "tStamp", "" + e.getValue()));
				}
			return ok("followers", paged(all, p, "follower", "rest/1_11", false));
		} else if (id.equals("1_39")) { // call statistics
			inc(b, "cCount");
			return ok();
		} else if (id.equals("DC_1")) {
			inc(deals.get(s(req, "dealId")), "sCount");
			return ok();
		}
		// everything below needs a signed-in user
		if (me == null)
			return err("1401", "Please sign up or log in first");
		if (id.equals("1_44")) { // referral after sign-up
			String ref = s(req, "refId");
			if (users.containsKey(ref) && !ref.equals(uid) && !me.has("refBy")) {
				me.addProperty("refBy", ref);
				earned(ref, "referral", name(me) + " joining with your code");
			}
			if (s(req, "email") != null) me.addProperty("email", s(req, "email"));
			return ok();
		} else if (id.equals("1_35")) {
			me.addProperty("lat", s(req, "lat"));
			me.addProperty("lon", s(req, "lon"));
			return ok();
		} else if (id.equals("1_67")) {
			me.remove("token");
			srv.chat.disconnect(uid);
			return r("200", "Logged out");
		} else if (id.equals("1_13")) {
			return ok("userProfile", profile(me));
		} else if (id.equals("1_17")) {
			if (s(req, "pushNotification") != null) me.addProperty("pushNotification", s(req, "pushNotification"));
			return ok("user", o("pushNotification", s(me, "pushNotification", "1")));
		} else if (id.equals("1_38")) {
			String email = s(req, "email", s(me, "email"));
			if (email == null || !email.contains("@")) return err("201", "Please enter a valid e-mail address");
			me.addProperty("email", email);
			me.addProperty("emailVerificationStatus", "0");
			return r("200", "A verification mail has been sent to " + email, "userProfile", profile(me));
		} else if (id.equals("1_14")) { // profile save (+ photo)
			for (String[] k : new String[][] { { "fName", "firstName" }, { "lName", "lastName" }, { "gender", "gender" }, { "lat", "lat" }, { "lon", "lon" } })
				if (s(req, k[0]) != null) me.addProperty(k[1], s(req, k[0]));
			String email = s(req, "email"), mob = s(req, "mobile", s(me, "mob"));
			if (email != null && !email.equals(s(me, "email"))) {
				me.addProperty("email", email);
				me.addProperty("emailVerificationStatus", "0");
			}
			if ("1".equals(s(req, "isRemoved"))) me.remove("picUrl");
			if (!files.isEmpty() && files.get(0).length > 0) me.addProperty("picUrl", srv.storeMedia(files.get(0), "jpg"));
			if (mob.equals(s(me, "mob"))) return r("200", "Profile updated", "userProfile", profile(me));
			if (byMob(mob) != null) return o("code", "200", "messageCode", "1052", "message", "This number is linked to another account");
			issueCode(mob);
			return o("code", "200", "messageCode", "1047", "message", "Please verify your new number", "data", o("userProfile", profile(me)));
		} else if (id.equals("1_9")) { // follow / unfollow
			if (b == null) return err("201", "Business not found");
			if ("0".equals(s(req, "follow"))) follows.remove(uid + "|" + bId);
			else if (!follows.containsKey(uid + "|" + bId)) {
				follows.put(uid + "|" + bId, System.currentTimeMillis());
				earned(uid, "follow", "following " + s(b, "bName"));
			}
			return ok();
		} else if (id.equals("1_19")) { // businesses I follow
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (String k : follows.keySet())
				if (k.startsWith(uid + "|")) all.add(bizOut(biz.get(k.substring(uid.length() + 1)), me, f));
			return ok("bizList", paged(all, p, "bizProfile", "rest/1_19", false));
		} else if (id.equals("1_43")) {
			JsonObject d = deals.get(s(req, "recentId"));
			if (d == null || !uid.equals(s(biz.get(s(d, "bId")), "ownerId"))) return err("201", "You can only delete your own posts");
			d.addProperty("deleted", true);
			return ok();
		} else if (id.equals("1_64")) {
			if ("1".equals(s(req, "like"))) likes.add(uid + "|" + s(req, "recentId"));
			else likes.remove(uid + "|" + s(req, "recentId"));
			return ok();
		} else if (id.equals("1_7")) { // refer a business
			String bName = s(req, "bName", "").trim();
			if (bName.length() == 0) return err("201", "Please enter the business name");
			referredBiz.add(o("userId", uid, "bName", bName, "time", now(), "picUrl", files.isEmpty() ? null : srv.storeMedia(files.get(0), "jpg")));
			earned(uid, "business", "referring " + bName);
			return r("200", "Thanks for referring " + bName + ". We will get in touch with them.");
		} else if (id.equals("L_2")) {
			JsonObject sc = subs.get(s(req, "subCatId"));
			if (sc == null) return err("201", "Please choose a service");
			submitLead(me, req, sc);
			earned(uid, "lead", "your request for " + s(sc, "sct"));
			return r("200", "Your request has been sent to experts near you");
		} else if (id.equals("L_3_1")) {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (JsonObject ld : leads.values())
				if (uid.equals(s(ld, "userId")) && !ld.has("deleted")) l.add(0, leadOut(ld));
			JsonObject hb = biz.get(s(seed.getAsJsonObject("help"), "bId"));
			return ok("requestList", arr(l), "helpBiz", hb == null ? null : bizOut(hb, me, f), "lcs", lcs());
		} else if (id.startsWith("L_") || id.equals("HR_1") || id.equals("LO_1")) {
			JsonObject lead = leads.get(s(req, "leadId"));
			if (lead == null || lead.has("deleted") || !uid.equals(s(lead, "userId"))) return err("201", "Request not found");
			JsonObject q = quotes.get(s(req, "qId"));
			if (q != null && !s(lead, "leadId").equals(s(q, "lId"))) q = null;
			String opt = s(req, "oId", "");
			if (id.equals("L_4")) { // cancel (coId "-1" = delete)
				if ("-1".equals(s(req, "coId"))) {
					lead.addProperty("deleted", true);
					return r("200", "Request deleted");
				}
				int co = (int) num(s(req, "coId"), 0);
				setState(lead, 7, "Cancelled" + (co > 0 && co < CANCEL.length ? ": " + CANCEL[co] : ""));
				return r("200", "Your request has been cancelled");
			} else if (id.equals("L_6")) {
				JsonArray lco = new JsonArray(), hbo = new JsonArray();
				String[] t = { "", "Job completed", "Job not completed yet", "I hired this business", "I hired someone else" };
				for (int i = 1; i < t.length; i++) (i < 3 ? lco : hbo).add(o("id", "" + i, "title", t[i], "apiUrl", url("LO_1")));
				return ok("lco", lco, "hbo", hbo, "lcs", lcs(), "leadRequest", leadOut(lead));
			} else if (id.equals("L_7")) {
				return ok("lcs", lcs(), "leadView", o("leadSubmitRequest", leadOut(lead), "detailList", lead.get("history"),
						"questionAnswerList", lead.get("questionAnswerList"), "ldm", STATE[lead.get("csId").getAsInt()]));
			} else if (id.equals("L_25")) {
				String t = s(req, "scheduledTime");
				if (t == null) return err("201", "Please choose a time");
				lead.addProperty("scheduledTime", t);
				hist(lead, "Rescheduled to " + t);
				return ok("leadRequest", o("scheduledTime", t, "scheduledDateTime", t));
			} else if (!id.equals("L_10") && !id.equals("HR_1") && !id.equals("LO_1")) {
				return err("404", "Unknown request " + id);
			} else if (q == null && !id.equals("LO_1")) {
				return err("201", "Quote not found");
			} else if (id.equals("L_10")) { // reject a quote
				q.addProperty("isDel", "1");
				hist(lead, "Rejected the quote of " + s(q, "bn"));
				return ok();
			} else if (id.equals("HR_1") || opt.equals("3")) { // hire
				if (q == null) return err("201", "Quote not found");
				lead.addProperty("assignedTo", s(quoteState(q, 3), "bId"));
				setState(lead, 5, "Hired " + s(q, "bn"));
				return r("200", "You hired " + s(q, "bn"), "laos", laos(q, lead, "3"));
			}
			if (opt.equals("1")) { // LO_1 options
				setState(lead, 6, "Job completed");
				if (q != null) quoteState(q, 4);
			} else if (opt.equals("4")) setState(lead, 7, "Hired someone else");
			else hist(lead, "Job not completed yet");
			return r("200", "Thanks for the update", "laos", q == null ? null : laos(q, lead, "3"));
		} else if (id.equals("1_12")) { // who answers the chat for a business
			JsonObject owner = b == null ? null : users.get(s(b, "ownerId"));
			if (owner == null) return ok("representative", o("status", "0", "message", "This business is not on the app yet"));
			if (owner == me) return ok("representative", o("status", "2", "message", "This is your own business"));
			return ok("representative", o("status", "1", "userId", s(owner, "userId"), "fName", s(owner, "firstName"), "lName", s(owner, "lastName")));
		} else if (id.equals("1_24") || id.equals("1_20")) { // chat text / media
			JsonArray mel = null;
			if (id.equals("1_20")) {
				if (files.isEmpty()) return r("202", "Upload failed");
				mel = new JsonArray();
				String mt = s(req, "mediaType", "image");
				for (byte[] file : files)
					mel.add(o("ty", mt, "id", nextId(), "mUrl", srv.storeMedia(file, "image".equals(mt) ? "jpg" : "bin")));
			}
			List<String> to = new ArrayList<String>();
			if (req.has("recepient") && req.get("recepient").isJsonArray())
				for (JsonElement e : req.getAsJsonArray("recepient")) to.add(e.getAsString());
			if (to.isEmpty()) to.add(s(req, "rId"));
			JsonObject keys = new JsonObject();
			Msg m = null;
			for (String rId : to) {
				if (!users.containsKey(rId)) return err("201", "This person can not be reached");
				m = send(me, rId, b, s(req, "cId"), s(req, "cmi"), mel != null ? "2-2" : ty(s(req, "cmType")), s(req, "message", ""), s(req, "sType", "1"),
						mel, req.has("cpn") && req.get("cpn").isJsonArray() ? req.getAsJsonArray("cpn") : null);
				keys.addProperty(rId, "" + m.id);
			}
			return r("200", "Sent", "chat", m.chat, "broadcastedRowKeys", keys);
		} else if (id.equals("1_40")) { // delete a conversation for me
			String cId = bId + "_" + s(req, "consumerId", uid);
			for (Msg m : msgs)
				if (!m.alert && cId.equals(s(m.chat, "cId"))) m.hidden.add(uid);
			return ok();
		} else if (id.equals("1_65")) { // delete alerts
			Set<String> del = new HashSet<String>();
			for (JsonElement e : req.has("deleteNoti") ? req.getAsJsonArray("deleteNoti") : new JsonArray())
				del.add(e.isJsonObject() ? s(e.getAsJsonObject(), "messageId") : e.getAsString());
			for (Msg m : msgs)
				if (m.alert && uid.equals(m.to) && del.contains("" + m.id)) m.hidden.add(uid);
			return ok();
		} else if (id.equals("1_25")) { // wallet
			int[] bal = balance(me), sum = new int[8];
			for (JsonObject rec : records(me)) sum[(int) num(s(rec, "type"), 0)] += rec.get("point").getAsInt();
			JsonArray points = new JsonArray();
			String[] names = { "", "Requests", "Following", "Friends invited", "Businesses referred", "Partner invites", "Sign-up" };
			// type = the records' type (ST_1; FollowStatsScreen opens a business for "2"); pointId as RewardsItemClickListener
			// opens: 2 follow stats, 3 share stats, 4 refer a business, 5 partner invites, 1 none
			for (int t : new int[] { 2, 1, 3, 4, 5, 6 })
				points.add(o("type", "" + t, "pointType", names[t], "point", "" + sum[t], "pointId", t < 6 ? "" + t : "1", "statsUrl", url("ST_1"), "status", "1", "isEnable", "1"));
			return ok("wallet", o("status", "1", "message", "You have " + bal[1] + " points", "hMsg", "Follow businesses, post requests and invite friends to earn points",
					"redeemOpMsg", "Redeem your points", "total", "" + bal[0], "rewards", "" + bal[1], "redeemable", "" + bal[1], "points", points, "redeemType", redeemTypes()));
		} else if (id.equals("1_26")) { // wallet history
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonObject rec : records(me)) {
				int pt = rec.get("point").getAsInt();
				all.add(0, o("userId", uid, "point", "" + pt, "rewards", "" + pt, "message", s(rec, "message"), "logoUrl", s(rec, "bId") == null ? null : logo(s(rec, "bId")),
						"lastUpdated", s(rec, "at"), "pgAmount", 0, "sColor", pt < 0 ? "#F44336" : "#4CAF50", "sText", pt < 0 ? "Redeemed" : "Earned"));
			}
			return ok("walletHistory", paged(all, p, "walletInfoList", "rest/1_26", true), "header", "Your points", "type", "1", "historyMessage", "Your points history");
		} else if (id.equals("1_33")) {
			return ok("wallet", o("redeemOpMsg", "Redeem your points", "total", "" + balance(me)[1], "redeemType", redeemTypes()));
		} else if (id.equals("1_34")) { // redeem
			JsonObject type = null;
			for (JsonElement e : seed.getAsJsonArray("redeemTypes"))
				if (s(e.getAsJsonObject(), "id").equals(s(req, "id", s(req, "type")))) type = e.getAsJsonObject();
			if (type == null) return err("201", "Please choose what to redeem");
			int cost = type.get("point").getAsInt();
			if (balance(me)[1] < cost) return r("201", "You need " + cost + " points for " + s(type, "name"));
			redemptions.add(o("userId", uid, "point", cost, "name", s(type, "name"), "time", now(), "moblieNo", s(req, "moblieNo"), "address", req.get("address")));
			return r("200", "Your request for " + s(type, "name") + " has been placed");
		} else if (id.equals("ST_1")) { // reward statistics of one kind
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonObject rec : records(me))
				if (s(req, "type") == null || s(req, "type").equals(s(rec, "type")))
					all.add(o("userId", s(rec, "uid", uid), "userName", s(rec, "name", name(me)), "profilePicture", s(rec, "pic"), "createdDate", s(rec, "at"),
							"point", s(rec, "point"), "status", "1", "bId", s(rec, "bId"), "bName", s(rec, "bName", s(rec, "message")),
							"bLogo", s(rec, "bId") == null ? null : logo(s(rec, "bId"))));
			return ok("statsPoint", paged(all, p, "shareWallet", "rest/ST_1", true, "message", all.size() + " entries"), "helpMessage", all.isEmpty() ? "Nothing here yet" : null);
		} else if (id.equals("1_46")) {
			int[] n = new int[8];
			for (JsonObject rec : records(me)) n[(int) num(s(rec, "type"), 0)]++;
			return ok("user", o("shareContent", share(me), "partnerShareContent", "List your business on the app with my code " + uid + " and reach customers near you",
					"pShareCntTx", "Businesses joined with your code: " + n[5], "uShareCntTx", "Friends joined with your code: " + n[3]));
		}
		return err("404", "Unknown request " + id);
	}
}
