// Stand-in for the reseller server, which is not here: one small program on the JDK alone.
// Run from the project's root: java stubs/ResellerServer.java [port] (8080 by default, where the
// app's ServiceLocator looks). It holds the reseller account, seeded from the app's sign-in
// stand-in src/main/assets/account.properties, answers the app's two form posts, /recharge and
// /userstatus, from that account, and prints each request that it handles.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ResellerServer {
    static final Properties account = new Properties();
    static final List<String> recharges = new ArrayList<>();
    static BigDecimal balance;

    public static void main(String[] args) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("src/main/assets/account.properties"))) {
            account.load(in);
        }
        balance = new BigDecimal(account.getProperty("balance"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/recharge", ResellerServer::handle);
        server.createContext("/userstatus", ResellerServer::handle);
        server.start();
        System.out.println("reseller server stand-in on port " + port + ", " + account.getProperty("username")
                + " has " + balance);
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        boolean signedIn = account.getProperty("username").equals(form.get("user"))
                && account.getProperty("password").equals(form.get("key"));
        int status = 200;
        String answer;
        if (path.startsWith("/recharge")) {
            answer = signedIn ? recharge(form) : "Recharge refused: wrong user or key";
        } else if (signedIn) {
            answer = balance.toPlainString();
        } else {
            status = 403;
            answer = "wrong user or key";
        }
        form.remove("key");
        System.out.println(exchange.getRequestMethod() + " " + path + " " + form + " -> " + status + " " + answer);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String recharge(Map<String, String> form) {
        BigDecimal amount = new BigDecimal(form.get("amount"));
        if (amount.compareTo(balance) > 0) {
            return "Recharge refused: " + amount + " is above the balance of " + balance;
        }
        balance = balance.subtract(amount);
        recharges.add(form.get("number") + " " + amount + " type " + form.get("type") + " " + form.get("opcode"));
        return "Recharge Success: " + recharges.get(recharges.size() - 1) + " (recharge " + recharges.size()
                + "), new balance " + balance;
    }
}
