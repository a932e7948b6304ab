// Stands in for the maker's wallpaper backend (config, images, exit suggestions, info, votes, push registration).
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Backend implements HttpHandler {
    private static final String[] CONFIG_KEYS = {"przewijanie_prawo_lewo", "przekieruj", "adres_wejdz", "adres_wyjdz",
            "reklama_full_ilosc", "reklama_full_pobierz", "reklama_full_ustaw", "reklama_full_ustaw_po",
            "reklama_full_share", "reklama_full_po_ptaszek", "reklama_lista", "reklama_podglad"};
    private static final Pattern IMAGE = Pattern.compile(".*/(lista|1080p)/(\\d+)\\.jpg");

    private final Properties data = new Properties();
    private final Map<Integer, Integer> frames = new HashMap<>();
    private final Map<String, Integer> votes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public Backend(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data.load(reader);
        }
        for (String entry : data.getProperty("wallpapers").split(",")) {
            String[] f = entry.trim().split(":");
            int id = Integer.parseInt(f[0]);
            frames.put(id, Integer.parseInt(f[1]));
            votes.put("lubi:" + id, Integer.parseInt(f[2]));
            votes.put("pobierz:" + id, Integer.parseInt(f[3]));
        }
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Backend(dataFile));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args.length > 1 ? args[1] : "stubs/host/backend.properties"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        String name = path.substring(path.lastIndexOf('/') + 1);
        Matcher image = IMAGE.matcher(path);
        int code = 200;
        String type = "text/html; charset=utf-8";
        byte[] body;
        if (name.equals("config.php")) {
            type = "application/json";
            body = bytes(config());
        } else if (image.matches()) {
            boolean full = image.group(1).equals("1080p");
            type = "image/jpeg";
            body = images.computeIfAbsent(path, key -> image(Integer.parseInt(image.group(2)), full ? 1600 : 480, full ? 900 : 270));
        } else if (name.equals("wyjdz.php") && "wejdz".equals(query.get("typ"))) {
            body = bytes("<html><body><h3>" + data.getProperty("enter_message") + "</h3></body></html>");
        } else if (name.equals("wyjdz.php")) {
            type = "application/json";
            body = bytes(suggestions());
        } else if (name.equals("info.php")) {
            String id = query.get("id");
            body = bytes("<html><body><h3>Wallpaper " + id + "</h3><p>Likes: " + votes.getOrDefault("lubi:" + id, 0)
                    + "<br>Downloads: " + votes.getOrDefault("pobierz:" + id, 0)
                    + "<br>Set: " + votes.getOrDefault("napulpit:" + id, 0)
                    + "<br>Shares: " + votes.getOrDefault("udostpenij:" + id, 0) + "</p></body></html>");
        } else if (name.equals("vote.php")) {
            for (String kind : new String[]{"lubi", "pobierz", "napulpit", "udostpenij"}) {
                if (query.containsKey(kind)) {
                    votes.merge(kind + ":" + query.get("id"), "tak".equals(query.get(kind)) ? 1 : -1, Integer::sum);
                }
            }
            type = "text/plain";
            body = bytes("OK");
        } else if (name.equals("powiadomienia_push.php")) {
            tokens.put(query.get("id_tel"), query.get("tokenFCM"));
            type = "text/plain";
            body = bytes("OK");
        } else if (name.equals("ping.php")) {
            type = "application/json";
            body = bytes("{}");
        } else {
            code = 404;
            type = "text/plain";
            body = bytes("Not found");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
        System.out.println("backend: " + exchange.getRequestMethod() + " " + uri + " -> " + code);
    }

    private String config() {
        StringBuilder json = new StringBuilder("{");
        for (String key : CONFIG_KEYS) {
            json.append(string(key)).append(':').append(string(data.getProperty(key, ""))).append(',');
        }
        json.append("\"domyslny_server\":").append(server(data.getProperty("default_server"))).append(",\"servers\":[");
        json.append(Arrays.stream(data.getProperty("servers").split(",")).map(host -> server(host.trim()))
                .collect(Collectors.joining(","))).append(']');
        list(json, "new", Comparator.reverseOrder());
        list(json, "like", Comparator.comparing((Integer id) -> votes.get("lubi:" + id)).thenComparing(id -> id).reversed());
        list(json, "download", Comparator.comparing((Integer id) -> votes.get("pobierz:" + id)).thenComparing(id -> id).reversed());
        return json.append('}').toString();
    }

    private void list(StringBuilder json, String name, Comparator<Integer> order) {
        List<Integer> ids = new ArrayList<>(frames.keySet());
        ids.sort(order);
        json.append(",\"Lista_").append(name).append("\":")
                .append(string(ids.stream().map(String::valueOf).collect(Collectors.joining(","))))
                .append(",\"kadr_").append(name).append("\":")
                .append(string(ids.stream().map(id -> String.valueOf(frames.get(id))).collect(Collectors.joining(","))));
    }

    private String server(String host) {
        String images = "http://" + host + "/jpeg/";
        return "{\"adres\":" + string(host)
                + ",\"search_tips\":" + string("http://" + host + "/android_v2/search_tips/1.html")
                + ",\"img_lista\":" + string(images + "lista/[ID].jpg")
                + ",\"img_duze\":" + string(images + "1080p/[ID].jpg")
                + ",\"img_pobierz\":" + string(images + "1080p/[ID].jpg")
                + ",\"img_info\":" + string("http://" + host + "/android_v2/info.php?id=[ID]&jezyk=[JEZYK]")
                + ",\"img_share\":" + string(images + "1080p/[ID].jpg")
                + ",\"img_ustaw_na_ekranie\":" + string(images + "1080p/[ID].jpg")
                + ",\"pring<\":0,\"ping+\":0}";
    }

    private String suggestions() {
        List<String> entries = new ArrayList<>();
        for (int i = 1; data.containsKey("suggestion" + i + ".adres"); i++) {
            entries.add("{\"adres\":" + string(data.getProperty("suggestion" + i + ".adres"))
                    + ",\"img\":" + string(data.getProperty("suggestion" + i + ".img")) + "}");
        }
        return "[" + String.join(",", entries) + "]";
    }

    private static byte[] image(int id, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (id * 0.618034f) % 1f;
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.6f, 0.95f), width, height, Color.getHSBColor(hue + 0.3f, 0.8f, 0.35f)));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(255, 255, 255, 140));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, height / 18));
        for (int percent = 10; percent < 100; percent += 10) {
            int x = width * percent / 100;
            g.drawLine(x, 0, x, height);
            g.drawString(percent + "%", x + 4, height - 8);
        }
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height / 3));
        String text = String.valueOf(id);
        g.drawString(text, (width - g.getFontMetrics().stringWidth(text)) / 2, height * 3 / 5);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static String string(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
