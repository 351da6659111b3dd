/*
 * Stand-in for the college's ERP server (https://erp.college.example/cadegreeandroid/api/v1/),
 * which can't be had here. It answers the endpoints that the app calls from the made-up data in
 * stubs/erp/erp-data.json, keeps the attendance and leave decisions posted to it in memory, and
 * computes every answer from those. It listens on 127.0.0.1:443 with the certificate that the
 * build makes; the JVM's hosts file points erp.college.example here (see pom.xml).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErpStandIn {
    private static final String BASE = "/cadegreeandroid/api/v1/";
    private static HttpsServer server;
    private static JSONObject data;
    /** Stored attendance: one object per student, period and day, with its absent flag. */
    private static final List<JSONObject> attendance = new ArrayList<>();
    /** Decisions on leave requests: leave id -> "Approved" or "Denied". */
    private static final Map<String, String> decisions = new HashMap<>();

    private ErpStandIn() {}

    /** Starts the stand-in, or resets a running one, to the data file with nothing stored. */
    public static synchronized void start() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/erp/erp-data.json")), StandardCharsets.UTF_8));
        attendance.clear();
        decisions.clear();
        if (server != null) return;
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("test.server.keystore"))) {
            ks.load(in, pass);
        }
        // The JDK's own provider: Robolectric puts Conscrypt first in the provider list.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(BASE, ErpStandIn::handle);
        server.start();
    }

    /** Stops the stand-in, so that the app finds no server. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String reply;
        int code = 200;
        try {
            synchronized (ErpStandIn.class) {
                reply = answer(ex.getRequestURI().getPath().substring(BASE.length()), body,
                        ex.getRequestHeaders().getFirst("userId"));
            }
        } catch (JSONException | RuntimeException e) {
            // a body that is not as the app sends it, or names an id that the data lacks
            reply = "{\"status\":\"error\",\"code\":\"400\"}";
            code = 400;
        }
        if (reply == null) {
            reply = "{\"status\":\"error\",\"code\":\"404\"}";
            code = 404;
        }
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static String answer(String path, String body, String userId) throws JSONException {
        switch (path) {
            case "attendancereport/subjectdetails": return subjectDetails(userId).toString();
            case "attendancereport/studentpercentlist": return percentList(new JSONObject(body)).toString();
            case "attendancereport/absentdetails": return absentDetails(new JSONObject(body)).toString();
            case "attendanceentry/timetable": return timetable(userId).toString();
            case "attendanceentry/periods": return periods().toString();
            case "attendanceentry/students": return students(new JSONArray(body)).toString();
            case "attendanceentry/studentattendance": return storeAttendance(new JSONObject(body));
            case "examresults/studentresults": return examResults(new JSONObject(body)).toString();
            case "remarks/studentremarks": return remarks(new JSONObject(body).getString("studentId")).toString();
            case "leaveapproval/pendingleaves": return pendingLeaves(userId).toString();
            case "leaveapproval/updateleaves": return decideLeaves(new JSONObject(body));
            default: return null;
        }
    }

    /** The class/subject pairs that the staff member with that user id teaches. */
    private static JSONArray subjectDetails(String userId) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject t : list("teaching")) {
            if (!t.getString("userId").equals(userId)) continue;
            out.put(new JSONObject()
                    .put("classId", t.getString("classId"))
                    .put("className", find("classes", "id", t.getString("classId")).getString("name"))
                    .put("subjectId", t.getString("subjectId"))
                    .put("subjectName", find("subjects", "id", t.getString("subjectId")).getString("name"))
                    .put("attendanceTypeId", t.getString("attendanceTypeId")));
        }
        return out;
    }

    /** The staff member's timetable: each period's classes with subject, activity (or null) and attendance type. */
    private static JSONArray timetable(String userId) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject t : list("timetable")) {
            if (!t.getString("userId").equals(userId)) continue;
            JSONObject activity = t.isNull("activityId") ? null : find("activities", "id", t.getString("activityId"));
            out.put(new JSONObject()
                    .put("periodId", t.getString("periodId"))
                    .put("periodName", find("periods", "id", t.getString("periodId")).getString("name"))
                    .put("classId", t.getString("classId"))
                    .put("className", find("classes", "id", t.getString("classId")).getString("name"))
                    .put("subjectId", t.getString("subjectId"))
                    .put("subjectName", find("subjects", "id", t.getString("subjectId")).getString("name"))
                    .put("activityId", activity == null ? JSONObject.NULL : activity.getString("id"))
                    .put("activityName", activity == null ? JSONObject.NULL : activity.getString("name"))
                    .put("attendanceTypeId", t.getString("attendanceTypeId")));
        }
        return out;
    }

    /** All periods of the day. */
    private static JSONArray periods() throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : list("periods")) {
            out.put(new JSONObject().put("periodId", p.getString("id")).put("periodName", p.getString("name")));
        }
        return out;
    }

    /** Each student of the class with the share of the subject's hours held that they attended. */
    private static JSONArray percentList(JSONObject req) throws JSONException {
        String classId = req.getString("classId"), subjectId = req.getString("subjectId");
        JSONArray out = new JSONArray();
        for (JSONObject s : list("students")) {
            if (!s.getString("classId").equals(classId)) continue;
            int held = 0, present = 0;
            for (JSONObject a : attendanceOf(s.getString("id"), classId, subjectId)) {
                held++;
                if (!a.getBoolean("absent")) present++;
            }
            out.put(new JSONObject()
                    .put("studentName", s.getString("name"))
                    .put("presentPercentage", held == 0 ? 0.0 : Math.round(present * 10000.0 / held) / 100.0)
                    .put("studentId", s.getString("id"))
                    .put("classId", classId)
                    .put("subjectId", subjectId)
                    .put("studentRollNo", s.getString("rollNo")));
        }
        return out;
    }

    /** The days on which the student missed the subject's hours in the class, with how many. */
    private static JSONArray absentDetails(JSONObject req) throws JSONException {
        Map<String, Integer> hours = new TreeMap<>();
        for (JSONObject a : attendanceOf(req.getString("studentId"), req.getString("classId"), req.getString("subjectId"))) {
            if (a.getBoolean("absent")) hours.merge(a.getString("day"), 1, Integer::sum);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : hours.entrySet()) {
            out.put(new JSONObject().put("date", e.getKey()).put("hours", String.valueOf(e.getValue())));
        }
        return out;
    }

    private static List<JSONObject> attendanceOf(String studentId, String classId, String subjectId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : attendance) {
            if (a.getString("studentId").equals(studentId) && a.getString("classId").equals(classId)
                    && a.getString("subjectId").equals(subjectId)) out.add(a);
        }
        return out;
    }

    /** For each requested class and period, that class's students, with the request's ids. */
    private static JSONArray students(JSONArray req) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < req.length(); i++) {
            JSONObject r = req.getJSONObject(i);
            JSONArray studs = new JSONArray();
            for (JSONObject s : list("students")) {
                if (s.getString("classId").equals(r.getString("classId"))) {
                    studs.put(new JSONObject().put("studentId", s.getString("id"))
                            .put("studentName", s.getString("name")).put("studentRollno", s.getString("rollNo")));
                }
            }
            out.put(new JSONObject()
                    .put("periodId", r.get("periodId"))
                    .put("subjectId", r.get("subjectId"))
                    .put("classId", r.get("classId"))
                    .put("activityId", r.get("activityId"))
                    .put("attendanceStudentTO", studs));
        }
        return out;
    }

    /**
     * Stores the posted marks for every posted period (a period posted once per class counts once),
     * each student under their own class when the upload names that class; a student listed more
     * than once (once per period) counts absent when any of the rows says so.
     * A class and period already stored for that day gives "exists" and stores nothing.
     */
    private static String storeAttendance(JSONObject req) throws JSONException {
        String day = Instant.ofEpochMilli(Long.parseLong(req.getString("date"))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        Set<String> periodIds = new LinkedHashSet<>();
        JSONArray periods = req.getJSONArray("attendancePeriods");
        for (int p = 0; p < periods.length(); p++) periodIds.add(periods.getJSONObject(p).getString("periodId"));
        Set<String> classIds = new LinkedHashSet<>();
        JSONArray classes = req.getJSONArray("attendanceClasses");
        for (int c = 0; c < classes.length(); c++) classIds.add(classes.getJSONObject(c).getString("classId"));
        JSONArray marks = req.optJSONArray("attendanceStudentTO");
        Map<String, Boolean> absent = new TreeMap<>();
        for (int i = 0; marks != null && i < marks.length(); i++) {
            JSONObject m = marks.getJSONObject(i);
            absent.merge(m.getString("studentId"), m.getString("isAbsent").equals("1"), Boolean::logicalOr);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Boolean> m : absent.entrySet()) {
            String classId = find("students", "id", m.getKey()).getString("classId");
            if (!classIds.contains(classId)) continue;
            for (String periodId : periodIds) {
                for (JSONObject a : attendance) {
                    if (a.getString("classId").equals(classId) && a.getString("periodId").equals(periodId)
                            && a.getString("day").equals(day)) return "{\"status\":\"exists\",\"code\":\"409\"}";
                }
                rows.add(new JSONObject().put("studentId", m.getKey()).put("classId", classId)
                        .put("subjectId", req.getString("subjectId")).put("periodId", periodId).put("day", day)
                        .put("absent", m.getValue()));
            }
        }
        attendance.addAll(rows);
        return "{\"status\":\"Success\",\"code\":\"200\"}";
    }

    /** The student's marks in each subject of the exam, passed when they reach passPercent. */
    private static JSONArray examResults(JSONObject req) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject m : list("marks")) {
            if (!m.getString("examId").equals(req.getString("examId")) || !m.getString("classId").equals(req.getString("classId"))
                    || !m.getString("studentId").equals(req.getString("studentId"))) continue;
            int obtained = m.getInt("obtained"), maximum = m.getInt("maximum");
            out.put(new JSONObject()
                    .put("subjectName", find("subjects", "id", m.getString("subjectId")).getString("name"))
                    .put("obtainedMarks", String.valueOf(obtained))
                    .put("maximumMarks", String.valueOf(maximum))
                    .put("result", obtained * 100 >= data.getInt("passPercent") * maximum ? "Pass" : "Fail"));
        }
        return out;
    }

    private static JSONArray remarks(String studentId) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject r : list("remarks")) {
            if (!r.getString("studentId").equals(studentId)) continue;
            out.put(new JSONObject()
                    .put("studentId", studentId)
                    .put("studentName", find("students", "id", studentId).getString("name"))
                    .put("comments", r.getString("comment"))
                    .put("employeeName", find("staff", "userId", r.getString("staffUserId")).getString("name"))
                    .put("createdDate", r.getString("date")));
        }
        return out;
    }

    /** Leave requests of the other staff members that are not decided yet. */
    private static JSONArray pendingLeaves(String userId) throws JSONException {
        String ownId = find("staff", "userId", userId).getString("id");
        JSONArray out = new JSONArray();
        for (JSONObject l : list("leaves")) {
            if (decisions.containsKey(l.getString("id")) || l.getString("staffId").equals(ownId)) continue;
            out.put(new JSONObject()
                    .put("empLeaveId", l.getString("id"))
                    .put("empId", l.getString("staffId"))
                    .put("empName", find("staff", "id", l.getString("staffId")).getString("name"))
                    .put("leaveTypeId", l.getString("leaveTypeId"))
                    .put("leaveType", find("leaveTypes", "id", l.getString("leaveTypeId")).getString("name"))
                    .put("fromDate", l.getString("from"))
                    .put("toDate", l.getString("to")));
        }
        return out;
    }

    /** Records the decision on every posted request; an unknown or decided one refuses them all. */
    private static String decideLeaves(JSONObject req) throws JSONException {
        String status = req.getString("status");
        JSONArray leaves = req.getJSONArray("leaves");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < leaves.length(); i++) {
            String id = leaves.getJSONObject(i).getString("empLeaveId");
            if (find("leaves", "id", id) == null || decisions.containsKey(id) || ids.contains(id)) {
                return "{\"status\":\"Failed\",\"code\":\"409\"}";
            }
            ids.add(id);
        }
        if (ids.isEmpty() || !(status.equals("Approved") || status.equals("Denied"))) {
            return "{\"status\":\"Failed\",\"code\":\"400\"}";
        }
        for (String id : ids) decisions.put(id, status);
        return "{\"status\":\"Success\",\"code\":\"200\"}";
    }

    /** The decision recorded for a leave request, or null while it is pending. */
    public static synchronized String decisionOf(String leaveId) {
        return decisions.get(leaveId);
    }

    /** The stored attendance rows of a student, as {classId, subjectId, periodId, day, absent}. */
    public static synchronized List<JSONObject> attendanceOf(String studentId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : attendance) if (a.getString("studentId").equals(studentId)) out.add(a);
        return out;
    }

    private static List<JSONObject> list(String name) throws JSONException {
        JSONArray a = data.getJSONArray(name);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private static JSONObject find(String name, String key, String value) throws JSONException {
        for (JSONObject o : list(name)) if (o.getString(key).equals(value)) return o;
        return null;
    }
}
