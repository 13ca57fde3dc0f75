package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test side of the stand-in server: starts it once per JVM on the port that Maven reserved
 * (system property jz.server.url, read by BuildConfig), and makes the test's own calls to it.
 */
public final class StandIn {

    private StandIn() {
    }

    public static synchronized void start() {
        String url = System.getProperty("jz.server.url");
        try {
            if (url == null) {
                AppServer server = new AppServer(0);
                System.setProperty("jz.server.url", "http://127.0.0.1:" + server.port());
            } else {
                new AppServer(URI.create(url).getPort());
            }
        } catch (BindException e) {
            // already running in this JVM
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String get(String pathAndQuery) {
        try (InputStream in = new URL(System.getProperty("jz.server.url") + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code the stand-in "sent" to a phone or e-mail address. */
    public static String codeSentTo(String account) {
        return get("/standin/code?account=" + account).replaceAll(".*\"code\":\"(\\d*)\".*", "$1");
    }

    /** Makes a user VIP: p_type "3" forever, otherwise until the given date. */
    public static void makeVip(String uId, String pType, String validity) {
        get("/standin/vip?u_id=" + uId + "&p_type=" + pType + "&package_validity=" + validity);
    }
}
