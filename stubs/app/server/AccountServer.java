// Stand-in for the app's account server (/passport/*, /user/profile), which can't be had here:
// accounts in memory, requests carry their parameters DES-encrypted (DesCipher) in the encData form
// field or query parameter, answers are the JSON of bean/*Model, DES-encrypted as a whole, and SMS
// codes are printed instead of sent.
package app.server;

import app.util.DesCipher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountServer {

    public static class Account {
        public String password;
        public String userNo;
        public String userName;
    }

    public final HttpServer server;
    public final Map<String, Account> accounts = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> lastCodes = new HashMap<>();
    public final SecureRandom random = new SecureRandom();
    public int userCount = 0;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        AccountServer accountServer = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Account server at " + accountServer.url());
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String form = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        try {
            String data = DesCipher.decrypt(field(form, "encData"));
            if (data != null) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(data).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), URLDecoder.decode(e.getValue().getAsString(), "UTF-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject answer = answer(exchange.getRequestURI().getPath(), params, exchange.getRequestHeaders().getFirst("Auth"));
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body;
        try {
            body = DesCipher.encrypt(answer.toString()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static String field(String form, String name) throws IOException {
        if (form != null) {
            for (String pair : form.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    public JsonObject answer(String path, Map<String, String> params, String token) {
        String phone = params.get("mobile");
        Account account = phone != null ? accounts.get(phone) : null;
        switch (path) {
            case "/passport/sendSms":
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return reply(1, "Invalid phone number", null);
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone + "/" + params.get("smsType"), code);
                lastCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return reply(0, "Verification code sent", null);
            case "/passport/register":
                if (account != null) {
                    return reply(1, "This phone number is already registered", null);
                }
                if (!takeCode(phone, "5", params.get("code"))) {
                    return reply(1, "Wrong verification code", null);
                }
                account = new Account();
                account.password = params.get("password");
                account.userNo = String.valueOf(++userCount);
                account.userName = "User" + phone.substring(phone.length() - 4);
                accounts.put(phone, account);
                return reply(0, "Registered, please log in", new JsonObject());
            case "/passport/quickLogin":
                if (account == null) {
                    return reply(1, "This phone number is not registered", null);
                }
                if (!takeCode(phone, "1", params.get("code"))) {
                    return reply(1, "Wrong verification code", null);
                }
                return login(phone, account);
            case "/passport/localLogin":
                if (account == null || !account.password.equals(params.get("password"))) {
                    return reply(1, "Wrong phone number or password", null);
                }
                return login(phone, account);
            case "/passport/resetPwd":
                if (account == null) {
                    return reply(1, "This phone number is not registered", null);
                }
                if (!takeCode(phone, "3", params.get("code"))) {
                    return reply(1, "Wrong verification code", null);
                }
                account.password = params.get("password");
                return reply(0, "Password reset", new JsonObject());
            case "/passport/deregister":
                phone = token != null ? tokens.get(token) : null;
                if (phone == null) {
                    return reply(1001, "Please log in again", null);
                }
                accounts.remove(phone);
                tokens.values().removeIf(phone::equals);
                return reply(0, "Account deleted", null);
            case "/user/profile":
                phone = token != null ? tokens.get(token) : null;
                if (phone == null) {
                    return reply(1001, "Please log in again", null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("userName", accounts.get(phone).userName);
                return reply(0, "OK", data);
            default:
                return null;
        }
    }

    public boolean takeCode(String phone, String smsType, String code) {
        String key = phone + "/" + smsType;
        if (isEmpty(code) || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    public JsonObject login(String phone, Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userNo", account.userNo);
        data.addProperty("userName", account.userName);
        return reply(0, "Logged in", data);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static JsonObject reply(int code, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }
}
