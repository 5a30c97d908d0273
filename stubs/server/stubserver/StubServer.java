// Stand-in for the app's server: a small working replacement that listens on this machine, at the port of
// the dorneto.base_url setting, and answers every endpoint the app calls from its own stored data.
// Every request is POST {"data":{...}}. Rules:
// - users form a referral tree: each has its own reference_code and its sponsor's code; a user's team is
//   everyone below them, level 1 being those they sponsored directly;
// - active team members are those who marked attendance today, the others are passive;
// - each team joining earns the user COMMISSION rupees: counts and amounts by the day the member joined;
//   balance = all earnings less what the user withdrew; expected income = this month's earnings projected
//   over the whole month;
// - unknown users, e-mails and codes answer staus false with a message.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StubServer {
    static final int COMMISSION = 50;

    static class User {
        String id, email, password, mobile, code, sponsor;
        LocalDate joined;
        int withdrawn;
        Set<LocalDate> attended = new HashSet<>();

        User(String id, String email, String password, String mobile, String code, String sponsor, LocalDate joined, int withdrawn) {
            this.id = id; this.email = email; this.password = password; this.mobile = mobile;
            this.code = code; this.sponsor = sponsor; this.joined = joined; this.withdrawn = withdrawn;
        }
    }

    final LocalDate today;
    final List<User> users = new ArrayList<>();
    final String[] deals = {"Headphones at 40% off", "Mobile recharge cashback ₹20", "Grocery combo at ₹499"};
    final String[][] apps = {{"Boost Wallet", "https://apps.example/boost-wallet"}, {"Daily Quiz", "https://apps.example/daily-quiz"}};
    public final String howToUse = "Share your refer code with friends. Each friend who joins your team earns you ₹" + COMMISSION
            + ". Mark your attendance every day to stay active.";
    private HttpServer http;

    public StubServer(LocalDate today) {
        this.today = today;
        users.add(new User("1", "asha@dorneto.test", "asha123", "9000000001", "DT1001", "", today.minusDays(60), 100));
        users.add(new User("2", "ravi@dorneto.test", "ravi123", "9000000002", "DT1002", "DT1001", today, 0));
        users.add(new User("3", "meena@dorneto.test", "meena123", "9000000003", "DT1003", "DT1001", today.minusDays(1), 0));
        users.add(new User("4", "kiran@dorneto.test", "kiran123", "9000000004", "DT1004", "DT1002", today.minusDays(1), 0));
        users.add(new User("5", "sunil@dorneto.test", "sunil123", "9000000005", "DT1005", "DT1003", today.minusDays(40), 0));
        users.get(2).attended.add(today);
        users.get(0).attended.add(today.minusDays(3));
    }

    /** Starts on 127.0.0.1 at the port of the system property dorneto.base_url. */
    public StubServer start() throws IOException {
        URI base = URI.create(System.getProperty("dorneto.base_url"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        http.createContext(base.getPath(), this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try {
            String endpoint = exchange.getRequestURI().getPath().replaceAll(".*/", "");
            JSONObject data = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
            body = answer(endpoint, data).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        } catch (JSONException | RuntimeException e) {
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JSONObject answer(String endpoint, JSONObject in) throws JSONException {
        JSONObject data = new JSONObject();
        User user = find(in.optString("user_id"), null, null);
        switch (endpoint) {
            case "Login":
                user = find(null, in.optString("email"), null);
                if (user == null || !user.password.equals(in.optString("password"))) {
                    return fail(data, user == null ? "No account with this email" : "Wrong password");
                }
                return ok(data.put("user_id", user.id).put("email", user.email).put("mobile", user.mobile));
            case "RefCode_check":
                user = find(null, null, in.optString("reference_code"));
                return user == null ? fail(data, "Invalid reference code") : ok(data.put("reference_code", user.code));
            case "Refcode_share":
                user = find(null, in.optString("email"), null);
                return user == null ? fail(data, "No account with this email") : ok(data.put("reference_code", user.code));
            case "Update_Profile":
                if (user == null) return fail(data, "No such user");
                user.email = in.getString("email");
                user.mobile = in.getString("mobile");
                return ok(data.put("message", "Profile updated"));
            case "HowtoUse":
                return ok(data.put("text", howToUse));
            case "dealsOfday":
                JSONArray dealList = new JSONArray();
                for (String deal : deals) dealList.put(new JSONObject().put("title", deal));
                return ok(data.put("deals", dealList));
            case "PlayStoreEarn":
                JSONArray appList = new JSONArray();
                for (String[] app : apps) appList.put(new JSONObject().put("name", app[0]).put("link", app[1]));
                return ok(data.put("apps", appList));
        }
        if (user == null) {
            return fail(data, "No such user").put("staus", false).put("message", "No such user");
        }
        List<User> team = new ArrayList<>();
        List<Integer> depth = new ArrayList<>();
        collectTeam(user, 1, team, depth);
        int active = 0, countToday = 0, countYesterday = 0, countMonthly = 0;
        for (User member : team) {
            if (member.attended.contains(today)) active++;
            if (member.joined.equals(today)) countToday++;
            if (member.joined.equals(today.minusDays(1))) countYesterday++;
            if (member.joined.getMonth() == today.getMonth() && member.joined.getYear() == today.getYear()) countMonthly++;
        }
        String message = "Success";
        switch (endpoint) {
            case "Attendance":
                message = user.attended.add(today) ? "Attendance marked" : "Attendance already marked";
                data.put("staus", true).put("message", message);
                break;
            case "User_Attendance_Count":
                int count = 0;
                for (LocalDate day : user.attended) {
                    if (day.getMonth() == today.getMonth() && day.getYear() == today.getYear()) count++;
                }
                return ok(data.put("count", count));
            case "User_Team_level":
                JSONArray levels = new JSONArray();
                for (int level = 1; depth.contains(level); level++) {
                    int members = 0;
                    for (int d : depth) if (d == level) members++;
                    levels.put(new JSONObject().put("level", level).put("count", members));
                }
                return ok(data.put("levels", levels));
            case "Active_Team_Users":
                data.put("staus", true).put("active_count", active).put("passive_count", team.size() - active).put("total_count", team.size());
                break;
            case "Dashbord_Incomes":
                data.put("count_today", countToday).put("count_yesterday", countYesterday).put("count_monthly", countMonthly)
                        .put("amount_today", COMMISSION * countToday).put("amount_yesterday", COMMISSION * countYesterday)
                        .put("amount_monthly", COMMISSION * countMonthly).put("amount_total", COMMISSION * team.size());
                break;
            case "Expected_Monthly_Income":
                data.put("boost_balance", COMMISSION * team.size() - user.withdrawn)
                        .put("expected_income", COMMISSION * countMonthly * today.lengthOfMonth() / today.getDayOfMonth())
                        .put("withdral_amount", user.withdrawn).put("active_user", active);
                break;
            default:
                return fail(data, "Unknown endpoint " + endpoint);
        }
        return new JSONObject().put("staus", true).put("message", message).put("data", data);
    }

    private void collectTeam(User sponsor, int level, List<User> team, List<Integer> depth) {
        for (User member : users) {
            if (member.sponsor.equals(sponsor.code)) {
                team.add(member);
                depth.add(level);
                collectTeam(member, level + 1, team, depth);
            }
        }
    }

    private User find(String id, String email, String code) {
        for (User user : users) {
            if (user.id.equals(id) || user.email.equalsIgnoreCase(String.valueOf(email)) || user.code.equalsIgnoreCase(String.valueOf(code))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("data", data.put("staus", true));
    }

    private static JSONObject fail(JSONObject data, String message) throws JSONException {
        return new JSONObject().put("data", data.put("staus", false).put("message", message));
    }
}
