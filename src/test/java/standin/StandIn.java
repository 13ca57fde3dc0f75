package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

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

    /** A user signed up by phone code, as the app does it; returns its u_id. */
    public static String newUser(String phone) {
        signed("/Index/WapAppUser/PhoneCode", "phone", phone);
        String answer = signed("/Index/WapAppUser/PhoneConfirm", "phone", phone, "v_code", codeSentTo(phone));
        return answer.replaceAll(".*\"u_id\":\"(\\w+)\".*", "$1");
    }

    private static String signed(String path, String... kv) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("m_id", "test-device");
        p.put("nonce_str", "n" + System.nanoTime());
        p.put("version_information", "2.3.4_official");
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        String sign = AppServer.md5(sb + "key=" + AppServer.KEY);
        return get(path + "?" + sb + "sign=" + sign);
    }

    /** Runs the main looper until the condition holds (the server's answers are real). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Makes a user VIP: p_type "3" forever, otherwise until the given date. */
    public static void makeVip(String uId, String pType, String validity) {
        get("/standin/vip?u_id=" + uId + "&p_type=" + pType + "&package_validity=" + validity);
    }
}
