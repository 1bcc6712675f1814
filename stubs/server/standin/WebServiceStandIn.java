/*
 * Stand-in for the app's web service, which can't be had here. A small working replacement
 * (JDK HttpsServer on 127.0.0.1 + Gson): it keeps in memory what the app saves and computes what the
 * app fetches, for the endpoints that the app's code calls (ApiInterface). The app's URLs are
 * https; its JVM reaches the stand-in through the proxy properties (https.proxyHost=127.0.0.1,
 * https.proxyPort=<port>) and Tunnel, and trusts the stand-in's certificate for app.example, which
 * the build makes (target/standin-tls.p12, or the standin.keystore property; password "standin")
 * and names as the test JVM's javax.net.ssl.trustStore. It routes on the path: the endpoint is the
 * last segment after
 * /Webservice/, plus the report downloads /Pdfcon/pdf/{Userid}/{formid},
 * /Docxcon(es)/docx/{Userid}/{formid} and uploaded photos /Webservice/uploads/<name>.
 * Every JSON answer is HTTP 200 {"Status","Message","data"}.
 *
 * Checklists (getcheckAndroid) come from checklists.json next to this class: per pempid "1".."5"
 * a list of {"item", "points"}; an item's "contents" joins its points with the delimiter "#",
 * which FlowMenuActivity splits on.
 *
 * Start: java standin.WebServiceStandIn [--port N] [--subscription-ended EMAIL]... (prints the port).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebServiceStandIn {

    /** Billing can't be had here: the default refuses every charge (unpaid). Tests may plug in another. */
    public interface PaymentGateway {
        boolean charge(String userId, String nonce, String amount);
    }

    public static final String CHECKLIST_DELIMITER = "#";
    static final String UPLOAD_URL = "https://app.example/Webservice/uploads/";
    private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Store store = new Store();
    private final HttpsServer server;
    private final Tunnel tunnel;
    private final File uploads, outbox;
    private final JsonObject checklists;
    private PaymentGateway paymentGateway = (userId, nonce, amount) -> false;

    private WebServiceStandIn(int port) throws IOException {
        File dir = Files.createTempDirectory("standin").toFile();
        uploads = new File(dir, "uploads");
        outbox = new File(dir, "outbox");
        uploads.mkdirs();
        outbox.mkdirs();
        try (InputStream in = WebServiceStandIn.class.getResourceAsStream("checklists.json")) {
            checklists = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The HTTPS server listens on a free loopback port that the app never addresses directly.
        // The app reaches it only through the Tunnel on the port passed in, which relays each
        // CONNECT to this port.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.start();
        tunnel = new Tunnel(port, server.getAddress().getPort());
    }

    /** TLS with the key and certificate for app.example from the stand-in's keystore. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin-tls.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static WebServiceStandIn start(int port) throws IOException {
        return new WebServiceStandIn(port);
    }

    /** The port of the proxy (Tunnel) that the app's JVM is pointed at. */
    public int getPort() {
        return tunnel.getPort();
    }

    public void stop() {
        tunnel.stop();
        server.stop(0);
    }

    public Store getStore() {
        return store;
    }

    /** Where uploaded photos ("uploads") and sent mails ("outbox") are kept as files. */
    public File getDir() {
        return uploads.getParentFile();
    }

    public void setPaymentGateway(PaymentGateway gateway) {
        paymentGateway = gateway;
    }

    public void setSubscriptionEnded(String email, boolean ended) {
        store.setSubscriptionEnded(email, ended);
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        List<String> ended = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--subscription-ended")) ended.add(args[i + 1]);
        }
        WebServiceStandIn s = start(port);
        for (String email : ended) s.setSubscriptionEnded(email, true);
        System.out.println(s.getPort());
        System.err.println("Web service stand-in on 127.0.0.1:" + s.getPort() + ", files in " + s.getDir());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            List<String> parts = Arrays.asList(path.split("/"));
            int report = Math.max(parts.indexOf("Pdfcon"), Math.max(parts.indexOf("Docxcon"), parts.indexOf("Docxcones")));
            if (report >= 0 && parts.size() == report + 4) {
                report(ex, parts.get(report).equals("Pdfcon"), parts.get(report + 2), parts.get(report + 3));
            } else if (path.contains("/Webservice/uploads/")) {
                File f = new File(uploads, parts.get(parts.size() - 1));
                send(ex, f.isFile() ? 200 : 404, Files.probeContentType(f.toPath()), f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
            } else if (path.contains("/Webservice/")) {
                JsonObject answer;
                synchronized (store) {
                    answer = endpoint(parts.get(parts.size() - 1), ex);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(failure(e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void report(HttpExchange ex, boolean pdf, String userId, String formId) throws IOException {
        Store.Form form = store.form(formId);
        if (form == null || !form.userId.equals(userId)) {
            send(ex, 404, "text/plain", "No such form".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body;
        synchronized (store) {
            body = pdf ? Reports.pdf(store, form) : Reports.docx(store, form);
        }
        send(ex, 200, pdf ? "application/pdf" : "application/vnd.openxmlformats-officedocument.wordprocessingml.document", body);
    }

    // ---- Envelope ----

    private static JsonObject success(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "success");
        o.addProperty("Message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "failure");
        o.addProperty("Message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** The record under key, made with a fresh id under idKey and an added date under dateKey if new. */
    private JsonObject upsert(String endpoint, String key, String idKey, String dateKey) {
        Map<String, JsonObject> records = store.records(endpoint);
        JsonObject r = records.get(key);
        if (r == null) {
            records.put(key, r = obj(idKey, store.nextId(), dateKey, now()));
        }
        return r;
    }

    private static String key(String... parts) {
        return String.join("|", parts);
    }

    // ---- Endpoints ----

    private JsonObject endpoint(String name, HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        if (name.equals("img_screen")) {
            return imgScreen(multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw));
        }
        JsonObject q = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        String f = s(q, "formid"), u = s(q, "Userid");
        Store.User user;
        JsonObject r;
        JsonArray list = new JsonArray();
        switch (name) {
            case "signup":
                if (store.user(s(q, "email")) != null) return failure("An account with this email already exists.");
                user = new Store.User();
                user.id = store.nextId();
                user.email = s(q, "email");
                user.password = s(q, "password");
                user.name = s(q, "name");
                user.lang = s(q, "lang");
                store.users.put(user.email.toLowerCase(), user);
                return success("Your account has been created.", userInfo(user));
            case "login":
                user = store.user(s(q, "email"));
                if (user == null || !user.password.equals(s(q, "password")))
                    return failure("Invalid email or password.");
                user.lang = s(q, "lang");
                JsonObject answer = success("Login successful.", userInfo(user));
                String formId = "";
                for (Store.Form form : store.forms(user.id)) if (!form.finished) formId = form.id;
                answer.addProperty("formid", formId);
                return answer;
            case "forgotpassword":
                user = store.user(s(q, "email"));
                if (user == null) return failure("No account was found for this email.");
                mail(user.email, "Password reset", "Hello " + user.name + ",\n\nYour password is: " + user.password + "\n", null);
                return success("A password reset mail has been sent to " + user.email + ".", null);
            case "updateProfile":
                user = store.userById(u);
                if (user == null) return failure("No such user.");
                if (!s(q, "name").isEmpty()) user.name = s(q, "name");
                if (!s(q, "password").isEmpty()) user.password = s(q, "password");
                return success("Your profile has been updated.", userInfo(user));

            case "Incident_Details": {
                q.remove("is_subscription_end");
                Store.Form form = store.form(f);
                if (form != null && form.finished) {
                    Store.Form copy = newForm(u, q);
                    answer = failure("This investigation has already been finished. Your changes were saved as a new investigation.");
                    answer.addProperty("code", 1029);
                    answer.addProperty("NewFormId", copy.id);
                    answer.addProperty("data", copy.id);
                    return answer;
                }
                if (form == null) form = newForm(u, q);
                form.fields = q;
                q.addProperty("formid", form.id);
                q.addProperty("Userid", form.userId);
                return success("Incident details saved.", GSON.toJsonTree(form.id));
            }
            case "get_Incident_Details": {
                Store.Form form = store.form(f);
                if (form == null || !form.userId.equals(u)) return failure("No such form.");
                r = form.fields.deepCopy();
                user = store.userById(u);
                r.addProperty("is_subscription_end", user != null && store.isSubscriptionEnded(user.email));
                return success("", r);
            }
            case "getFormListByUser": {
                List<Store.Form> forms = store.forms(u);
                for (int i = forms.size() - 1; i >= 0; i--) {
                    Store.Form form = forms.get(i);
                    list.add(obj("formid", form.id, "name", s(form.fields, "name"), "company", s(form.fields, "company"),
                            "status", form.finished ? "yes" : "no"));
                }
                r = new JsonObject();
                r.add("list", list);
                return success("", r);
            }
            case "finishServe": {
                Store.Form form = store.form(f);
                if (form == null || !form.userId.equals(u)) return failure("No such form.");
                form.finished = true;
                return success("The investigation has been finished.", null);
            }
            case "fetch_img_screen":
                r = store.records("img_screen").get(key(f, u, ""));
                return success("", r != null ? r : imgRecord(f, u));
            case "doPaymentWithNonce":
                user = store.userById(u);
                // Whether a nonce counts as paid is decided only by the gateway. So this branch
                // fails unless a test has set a gateway that answers true. A success also clears
                // the user's ended-subscription flag, so the next get_Incident_Details reports
                // is_subscription_end false.
                if (user == null || !paymentGateway.charge(u, s(q, "nonce"), s(q, "amount")))
                    return failure("The payment could not be completed.");
                store.setSubscriptionEnded(user.email, false);
                return success("Thank you, your payment was received and your subscription renewed.", null);

            case "savechecklistwithsubdata":
                u = s(q, "userId");
                store.records(name).put(key(f, u, ""), obj("formid", f, "pempid", s(q, "pempid"), "subtype", s(q, "subtype"),
                        "userId", u, "subdata", s(q, "subdata")));
                return success("Saved.", list);
            case "check_status_flowmenu":
                r = store.records("savechecklistwithsubdata").get(key(f, u, ""));
                return success("", obj("fm_content", r == null ? "" : GSON.toJson(obj("subtype", s(r, "subtype"), "subdata", s(r, "subdata")))));
            case "getcheckAndroid": {
                String pempid = s(q, "pempid");
                JsonArray items = checklists.has(pempid) ? checklists.getAsJsonArray(pempid) : new JsonArray();
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    List<String> points = new ArrayList<>();
                    for (JsonElement p : item.getAsJsonArray("points")) points.add(p.getAsString());
                    list.add(obj("checklistId", pempid + (i + 1 < 10 ? "0" : "") + (i + 1), "item", s(item, "item"),
                            "contents", String.join(CHECKLIST_DELIMITER, points), "questionstype", "checklist",
                            "userId", "0", "createdOn", "2020-01-01 00:00:00"));
                }
                r = new JsonObject();
                r.add("checklist", list);
                return success("", r);
            }
            case "flowmenu":
                r = upsert(name, key(f, u, s(q, "PEMPID"), s(q, "SUBTITLE"), s(q, "SUBTITLE2"), s(q, "COMMENTNUMBER")), "flowmenu_id", "added_date");
                r.addProperty("pempid", s(q, "PEMPID"));
                r.addProperty("subtitle", s(q, "SUBTITLE"));
                r.addProperty("subtiltle2", s(q, "SUBTITLE2"));
                r.addProperty("commentnumber", s(q, "COMMENTNUMBER"));
                r.addProperty("comment", s(q, "comment"));
                r.addProperty("bda", s(q, "BDA"));
                r.addProperty("OFT", s(q, "ORGANIZATIONFACTORS").isEmpty() ? null : s(q, "ORGANIZATIONFACTORS"));
                r.addProperty("is_root_cause", "0");
                r.addProperty("flowmenu_formid", f);
                r.addProperty("flowmenu_userid", u);
                return success("Comment saved.", r);
            case "fetch_flowmenu":
                return success("", store.records("flowmenu").get(key(f, u, s(q, "PEMPID"), s(q, "SUBTITLE"), s(q, "SUBTITLE2"), s(q, "COMMENTNUMBER"))));
            case "key_findings":
                r = upsert(name, key(f, u, ""), "keyfind_id", "keyfind_currentdate");
                r.addProperty("keyfind_formid", f);
                r.addProperty("keyfind_userid", u);
                r.addProperty("keyfind_content", s(q, "COMMENT"));
                r.addProperty("keyfind_modifieddate", now());
                return success("Key findings saved.", r);
            case "fetch_key_findings":
                return success("", store.records("key_findings").get(key(f, u, "")));

            case "cross_pemp_analysis":
                r = new JsonObject();
                for (JsonObject c : store.records("flowmenu", f, u)) {
                    if (c.get("OFT").isJsonNull()) continue;
                    for (String factor : s(c, "OFT").split(",")) {
                        if (!r.has(factor)) r.add(factor, new JsonArray());
                        r.getAsJsonArray(factor).add(obj("comment", s(c, "comment"), "flowmenu_id", s(c, "flowmenu_id"),
                                "is_root_cause", s(c, "is_root_cause")));
                    }
                }
                return success("", r);
            case "interpret_analysis":
                r = upsert(name, key(f, u, s(q, "commentTitle"), s(q, "commentnumber")), "ia_id", "createdDate");
                if (!r.has("is_root_cause")) {
                    r.addProperty("is_root_cause", "0");
                    r.addProperty("is_other_latent", "0");
                    r.addProperty("corrective_comment", "");
                    r.addProperty("consolidated_comment", "");
                }
                r.addProperty("formid", f);
                r.addProperty("Userid", u);
                r.addProperty("title", s(q, "commentTitle"));
                r.addProperty("commentnumber", s(q, "commentnumber"));
                r.addProperty("comment", s(q, "comment"));
                r.addProperty("interpretanalysis", s(q, "interpretanalysis"));
                r.addProperty("modifiedDate", now());
                return success("Analysis saved.", r);
            case "fetch_interpret_analysis":
                r = store.records("interpret_analysis").get(key(f, u, s(q, "title"), s(q, "commentnumber")));
                return success("", r != null ? r : new JsonObject());
            case "task_factors":
                r = upsert(name, key(f, u, s(q, "title"), s(q, "subtitle")), "tf_id", "createdDate");
                r.addProperty("formid", f);
                r.addProperty("Userid", u);
                r.addProperty("title", s(q, "title"));
                r.addProperty("subtitle", s(q, "subtitle"));
                r.addProperty("comment", s(q, "comment"));
                r.addProperty("modifiedDate", now());
                return success("Saved.", r);
            case "fetch_task_factors":
                r = store.records("task_factors").get(key(f, u, s(q, "title"), s(q, "subtitle")));
                return success("", r != null ? r : new JsonObject());
            case "matrix":
                r = upsert(name, key(f, u, s(q, "commentnumber")), "matrix_id", "matrix_adddate");
                r.addProperty("matrix_formid", f);
                r.addProperty("matrix_userid", u);
                r.addProperty("commentnumber", s(q, "commentnumber"));
                r.addProperty("comment", s(q, "comment"));
                r.addProperty("drop_1", s(q, "DROP1"));
                r.addProperty("drop_2", s(q, "DROP2"));
                r.addProperty("drop1_index", q.has("drop1_index") ? q.get("drop1_index").getAsInt() : 0);
                r.addProperty("drop2_index", q.has("drop2_index") ? q.get("drop2_index").getAsInt() : 0);
                r.addProperty("matrix_update", now());
                return success("Saved.", r);
            case "matrix_get":
                return success("", store.records("matrix").get(key(f, u, s(q, "commentnumber"))));
            case "formation_matrix":
                for (JsonObject m : store.records("matrix", f, u)) list.add(m);
                return success("", list);
            case "absent_defence":
                r = upsert(name, key(f, u, s(q, "title"), s(q, "commentnumber")), "absent_id", "absent_adddate");
                r.addProperty("absent_formid", f);
                r.addProperty("absent_userid", u);
                r.addProperty("taskfactor", s(q, "title"));
                r.addProperty("Commentno", s(q, "commentnumber"));
                r.addProperty("comment", s(q, "comment"));
                r.addProperty("rootcause", s(q, "rootcause"));
                r.addProperty("is_rootcause", s(q, "is_rootcause"));
                r.addProperty("absent_updatedate", now());
                return success("Saved.", r);
            case "absent_defence_get":
                return success("", store.records("absent_defence").get(key(f, u, s(q, "title"), s(q, "commentnumber"))));

            case "getrootcauseorgfactor":
                r = new JsonObject();
                for (JsonObject a : store.records("interpret_analysis", f, u)) {
                    if (!r.has(s(a, "title"))) r.add(s(a, "title"), new JsonArray());
                    r.getAsJsonArray(s(a, "title")).add(obj("interpret_id", s(a, "ia_id"), "interpretanalysis", s(a, "interpretanalysis"),
                            "is_root_cause", s(a, "is_root_cause"), "is_other_latent", s(a, "is_other_latent")));
                }
                return success("", r);
            case "submitRootCauseOrgFactors": {
                String flag = s(q, "for");
                for (JsonObject a : store.records("interpret_analysis", f, u)) {
                    if (contains(q.getAsJsonArray("selected"), s(a, "ia_id"))) a.addProperty(flag, "1");
                    if (contains(q.getAsJsonArray("unselected"), s(a, "ia_id"))) a.addProperty(flag, "0");
                }
                return success("Saved.", null);
            }
            case "getCorrectiveActionPlan":
                for (JsonObject a : store.records("interpret_analysis", f, u))
                    if (s(a, "is_root_cause").equals("1"))
                        list.add(obj("id", s(a, "ia_id"), "comment", s(a, "interpretanalysis"), "corrective_comment", s(a, "corrective_comment")));
                return success("", list);
            case "getOtherLatentFactor":
                for (JsonObject a : store.records("interpret_analysis", f, u))
                    if (s(a, "is_other_latent").equals("1"))
                        list.add(obj("id", s(a, "ia_id"), "interpretanalysis", s(a, "interpretanalysis"), "consolidated_comment", s(a, "consolidated_comment")));
                return success("", list);
            case "saveCorrectiveActionPlan":
            case "saveOtherLatentFactor": {
                String field = name.equals("saveCorrectiveActionPlan") ? "corrective_comment" : "consolidated_comment";
                for (JsonElement e : q.getAsJsonArray("data"))
                    for (JsonObject a : store.records("interpret_analysis").values())
                        if (s(a, "ia_id").equals(s(e.getAsJsonObject(), "id"))) a.addProperty(field, s(e.getAsJsonObject(), "comment"));
                return success("Saved.", null);
            }
            case "distribution_com":
                store.records(name).put(key(f, u, s(q, "Key")), obj("Userid", u, "formid", f, "Key", s(q, "Key"), "comment", s(q, "comment")));
                return success("Saved.", null);
            case "fetch_distribution_com":
                r = store.records("distribution_com").get(key(f, u, s(q, "Key")));
                return success("", r != null ? r : obj("comment", ""));
            case "mailToMobileApp": {
                Store.Form form = store.form(f);
                user = store.userById(u);
                if (form == null || user == null || !form.userId.equals(u)) return failure("No such form.");
                boolean pdf = s(q, "type").equals("pdf");
                File file = new File(outbox, "report_" + form.id + "_" + store.nextId() + (pdf ? ".pdf" : ".docx"));
                Files.write(file.toPath(), pdf ? Reports.pdf(store, form) : Reports.docx(store, form));
                mail(user.email, Reports.title(form), "Hello " + user.name + ",\n\nThe report of your investigation is attached.\n", file);
                return success("The report has been mailed to " + user.email + ".", null);
            }
            default:
                return failure("Unknown endpoint: " + name);
        }
    }

    private static boolean contains(JsonArray ids, String id) {
        if (ids != null) for (JsonElement e : ids) if (e.getAsString().equals(id)) return true;
        return false;
    }

    private Store.Form newForm(String userId, JsonObject fields) {
        Store.Form form = new Store.Form();
        form.id = store.nextId();
        form.userId = userId;
        form.fields = fields.deepCopy();
        form.fields.addProperty("formid", form.id);
        form.fields.addProperty("Userid", userId);
        store.forms.put(form.id, form);
        return form;
    }

    private static JsonObject userInfo(Store.User user) {
        String name = user.name.trim();
        int space = name.indexOf(' ');
        return obj("userId", user.id, "email", user.email, "userName", user.name,
                "firstName", space < 0 ? name : name.substring(0, space), "lastName", space < 0 ? "" : name.substring(space + 1).trim(),
                "password", user.password, "lang", user.lang);
    }

    /**
     * Nothing is sent over the network. The mail is only appended to the store's outbox list and
     * written as mail_<count>.txt in the outbox folder, where any attached report already lies as
     * its own file.
     */
    private void mail(String to, String subject, String body, File attachment) throws IOException {
        Store.Mail m = new Store.Mail();
        m.to = to;
        m.subject = subject;
        m.body = body;
        m.attachment = attachment;
        store.outbox.add(m);
        String text = "To: " + to + "\nSubject: " + subject + (attachment != null ? "\nAttachment: " + attachment.getName() : "") + "\n\n" + body;
        Files.write(new File(outbox, "mail_" + store.outbox.size() + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject imgRecord(String f, String u) {
        JsonObject r = obj("inves_formid", f, "inves_userid", u, "Executive_Summary", "", "Event_Description", "");
        r.add("pics", new JsonArray());
        return r;
    }

    private JsonObject imgScreen(Map<String, Object> parts) throws IOException {
        String f = (String) parts.getOrDefault("formid", ""), u = (String) parts.getOrDefault("Userid", "");
        Map<String, JsonObject> records = store.records("img_screen");
        JsonObject r = records.get(key(f, u, ""));
        if (r == null) records.put(key(f, u, ""), r = imgRecord(f, u));
        if ("yes".equals(parts.get("imagedeletestatus"))) r.add("pics", new JsonArray());
        r.addProperty("Executive_Summary", (String) parts.getOrDefault("Executive_Summary", ""));
        r.addProperty("Event_Description", (String) parts.getOrDefault("Event_Description", ""));
        Object[] photo = (Object[]) parts.get("photographs");
        if (photo != null) {
            String fileName = store.nextId() + "_" + ((String) photo[0]).replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(new File(uploads, fileName).toPath(), (byte[]) photo[1]);
            r.getAsJsonArray("pics").add(UPLOAD_URL + fileName);
        }
        return success("Saved.", r);
    }

    /**
     * A minimal multipart/form-data reader: text parts as String, file parts as {fileName, bytes}.
     */
    static Map<String, Object> multipart(String contentType, byte[] body) {
        Map<String, Object> parts = new java.util.HashMap<>();
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (text.startsWith("--", start)) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = text.substring(start, headersEnd);
            String name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            if (headers.contains("filename=\"")) {
                parts.put(name, new Object[]{headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content});
            } else {
                parts.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
        return parts;
    }
}
