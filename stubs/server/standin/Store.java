/*
 * Stand-in for the app's web service, which can't be had here: its in-memory data (accounts,
 * forms, the records each endpoint saves, the outbox). Tests read it through these lookups.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public static class User {
        public String id, email, name, password, lang;
    }

    public static class Form {
        public String id, userId;
        public boolean finished;
        /** The incident details as the app sent them (keys as in the request). */
        public JsonObject fields = new JsonObject();
    }

    public static class Mail {
        public String to, subject, body;
        /** The report file sent with it, or null. */
        public File attachment;
    }

    final Map<String, User> users = new LinkedHashMap<>();          // by lower-case email
    final Map<String, Form> forms = new LinkedHashMap<>();          // by form id, oldest first
    final Map<String, Map<String, JsonObject>> records = new LinkedHashMap<>();
    final Set<String> subscriptionEnded = new HashSet<>();          // lower-case emails
    public final List<Mail> outbox = new ArrayList<>();
    private int lastId;

    synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public synchronized User user(String email) {
        return email == null ? null : users.get(email.toLowerCase());
    }

    public synchronized User userById(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    public synchronized Form form(String id) {
        return forms.get(id);
    }

    /** The user's forms, oldest first. */
    public synchronized List<Form> forms(String userId) {
        List<Form> list = new ArrayList<>();
        for (Form f : forms.values()) if (f.userId.equals(userId)) list.add(f);
        return list;
    }

    /**
     * The records an endpoint saved (by its save endpoint's name: flowmenu, key_findings,
     * interpret_analysis, task_factors, matrix, absent_defence, distribution_com,
     * savechecklistwithsubdata, img_screen), keyed "formid|Userid|..." in the order first saved.
     */
    public synchronized Map<String, JsonObject> records(String endpoint) {
        Map<String, JsonObject> m = records.get(endpoint);
        if (m == null) records.put(endpoint, m = new LinkedHashMap<>());
        return m;
    }

    /** The records of one form and user for an endpoint. */
    public synchronized List<JsonObject> records(String endpoint, String formId, String userId) {
        List<JsonObject> list = new ArrayList<>();
        String prefix = formId + "|" + userId + "|";
        for (Map.Entry<String, JsonObject> e : records(endpoint).entrySet())
            if (e.getKey().startsWith(prefix)) list.add(e.getValue());
        return list;
    }

    public synchronized boolean isSubscriptionEnded(String email) {
        return email != null && subscriptionEnded.contains(email.toLowerCase());
    }

    synchronized void setSubscriptionEnded(String email, boolean ended) {
        if (ended) subscriptionEnded.add(email.toLowerCase());
        else subscriptionEnded.remove(email.toLowerCase());
    }
}
