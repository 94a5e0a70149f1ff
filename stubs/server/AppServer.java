/*
 * Stand-in for the app server and for the cloud's upload endpoint, which can't be had here.
 * On 127.0.0.1 at the port of requestUrl in src/main/assets/account.properties it answers:
 *   /connect  {"appname", "reqtype":"connect"}            -> resultcode 0 and the corpus address
 *   /corpus   {"cmd":"get_list", "user_name"}             -> the items of corpus.txt beside this file
 *             {"cmd":"get_unuploaed_list", "user_name"}   -> ids of the user's items not yet received
 *   /upload   FileOperateUtil's USER_HIS_ records         -> marks user/textid of each as received
 * Run from the project's root: java stubs/server/AppServer.java
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    private static final String SETTINGS = "src/main/assets/account.properties";
    private static final String CORPUS = "stubs/server/corpus.txt";
    private static final Pattern JSON_STRING = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;
    /** Each item: id, corpus_type, content. */
    private final List<String[]> corpus = new ArrayList<>();
    /** "user/textid" of every item the upload endpoint has received. */
    private final Set<String> received = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        AppServer server = start(settingsPort());
        System.out.println("App server stand-in on " + server.corpusUrl().replace("/corpus", ""));
    }

    /** The port of requestUrl in the app's settings. */
    public static int settingsPort() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(SETTINGS))) {
            settings.load(in);
        }
        return URI.create(settings.getProperty("requestUrl")).getPort();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    private AppServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(CORPUS), StandardCharsets.UTF_8)) {
            String[] item = line.split("\t", 3);
            if (item.length == 3) {
                corpus.add(item);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/connect", exchange -> reply(exchange, 200, connect(readJson(exchange))));
        server.createContext("/corpus", exchange -> reply(exchange, 200, corpus(readJson(exchange))));
        server.createContext("/upload", exchange -> {
            boolean ok = upload(exchange.getRequestBody().readAllBytes());
            reply(exchange, ok ? 200 : 400, ok ? "ok" : "bad record");
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String corpusUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/corpus";
    }

    private String connect(Map<String, String> request) {
        String app = request.get("appname");
        if (!"connect".equals(request.get("reqtype")) || app == null || app.isEmpty()) {
            return "{\"resultcode\":1}";
        }
        return "{\"resultcode\":0,\"corpusurl\":\"" + corpusUrl() + "\"}";
    }

    private String corpus(Map<String, String> request) {
        String user = request.get("user_name");
        String cmd = request.get("cmd");
        if (user == null || user.isEmpty()) {
            return "{\"res\":\"error\",\"msg\":\"user_name missing\",\"user_name\":\"\"}";
        }
        List<String> list = new ArrayList<>();
        if ("get_list".equals(cmd)) {
            for (String[] item : corpus) {
                list.add("{\"id\":" + item[0] + ",\"content\":\"" + escape(item[2])
                        + "\",\"corpus_type\":" + item[1] + "}");
            }
        } else if ("get_unuploaed_list".equals(cmd)) {
            for (String[] item : corpus) {
                if (!received.contains(user + "/" + item[0])) {
                    list.add(item[0]);
                }
            }
        } else {
            return "{\"res\":\"error\",\"msg\":\"unknown cmd\",\"user_name\":\"" + escape(user) + "\"}";
        }
        return "{\"res\":\"ok\",\"msg\":\"success\",\"user_name\":\"" + escape(user) + "\",\"corpus_count\":"
                + list.size() + ",\"corpus_list\":[" + String.join(",", list) + "]}";
    }

    /**
     * Records of three little-endian int sizes (config, voice, text), then those bytes. The
     * config is key=value,key=value with the user and textid of the item.
     */
    private boolean upload(byte[] body) {
        ByteBuffer data = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        List<String> items = new ArrayList<>();
        while (data.remaining() > 0) {
            if (data.remaining() < 12) {
                return false;
            }
            int configSize = data.getInt();
            int voiceSize = data.getInt();
            int textSize = data.getInt();
            if (configSize < 0 || voiceSize < 0 || textSize < 0
                    || (long) configSize + voiceSize + textSize > data.remaining()) {
                return false;
            }
            byte[] config = new byte[configSize];
            data.get(config);
            data.position(data.position() + voiceSize + textSize);
            Map<String, String> params = new HashMap<>();
            for (String pair : new String(config, StandardCharsets.ISO_8859_1).split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            if (params.get("user") == null || params.get("textid") == null) {
                return false;
            }
            items.add(params.get("user") + "/" + params.get("textid"));
        }
        received.addAll(items);
        return !items.isEmpty();
    }

    /** The string fields of a flat JSON object. */
    private static Map<String, String> readJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        Matcher m = JSON_STRING.matcher(body);
        while (m.find()) {
            fields.put(m.group(1), unescape(m.group(2)));
        }
        return fields;
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                sb.append(c);
                continue;
            }
            char e = s.charAt(++i);
            if (e == 'u' && i + 4 < s.length()) {
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
            }
        }
        return sb.toString();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
