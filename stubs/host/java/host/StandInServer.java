/*
 * Stand-in for the ad-config and more-apps servers (and the host of the Drive stand-in,
 * DriveStandIn): one small HTTPS server on loopback that
 * answers the splash's POST /Ad/getAds.php (form field app_package) and the exit screen's
 * POST /moreapp/moreapp.php (form field data=sbgallery) with the plain data in stubs/server.
 * The app keeps its URLs: surefire's argLine points ads.example and moreapps.example at this
 * machine (-Djdk.net.hosts.file=stubs/server/hosts) and trusts this server's own certificate
 * (-Djavax.net.ssl.trustStore=stubs/server/standin.p12).
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private static HttpsServer server;

    private StandInServer() {}

    /** Starts the server on 127.0.0.1:443 unless this class already has. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server/standin.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/Ad/getAds.php", exchange -> answer(exchange, "app_package", null, "ads.json"));
        server.createContext("/moreapp/moreapp.php", exchange -> answer(exchange, "data", "sbgallery", "moreapps.json"));
        server.createContext("/drive/v3/files", DriveStandIn::handle);
        server.createContext("/upload/drive/v3/files", DriveStandIn::handle);
        server.start();
    }

    /** Frees the port; a test class that started the server stops it when it is done. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A POST whose form holds the field (with the value, where one is required) gets the file. */
    private static void answer(HttpExchange exchange, String field, String value, String file) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        boolean ok = "POST".equals(exchange.getRequestMethod()) && form.containsKey(field)
                && (value == null || value.equals(form.get(field)));
        byte[] reply = ok ? Files.readAllBytes(Paths.get("stubs/server", file)) : "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(ok ? 200 : 400, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
