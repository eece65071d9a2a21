package host;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zalmeza.android.fpjs_pro.Configuration;
import com.zalmeza.android.fpjs_pro.ZalmeZa;
import com.zalmeza.android.fpjs_pro.ZalmeZaFactory;

import stubserver.StubServer;

/**
 * Example of the device fingerprint SDK: starts the backend stand-in, identifies this device
 * against its /fpjs/ endpoint under Robolectric and prints the response or the error.
 */
public final class FingerprintExample {

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(Integer.getInteger("stubserver.port", StubServer.DEFAULT_PORT));
        // Set before JUnit starts, because Run reads it inside Robolectric.
        System.setProperty("fpjs.endpoint", "http://127.0.0.1:" + server.port() + "/fpjs/");
        boolean ok = new JUnitCore().run(Run.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    /** The identification, run inside Robolectric with a plain Application (the app is not started). */
    @RunWith(RobolectricTestRunner.class)
    @Config(application = Application.class)
    public static class Run {
        @Test
        public void identify() throws Exception {
            ZalmeZa client = ZalmeZaFactory.getInstance(RuntimeEnvironment.getApplication(),
                    new Configuration(System.getProperty("fpjs.apiKey", "example-key"), System.getProperty("fpjs.endpoint")));
            // Either callback counts down once, so the wait ends on the first answer, success or
            // error.
            CountDownLatch done = new CountDownLatch(1);
            client.getVisitorId(response -> {
                System.out.println("visitorId: " + response.getVisitorId() + "  confidence: " + response.getConfidence()
                        + "  requestId: " + response.getRequestId());
                done.countDown();
                // The callbacks are Kotlin functions, so each must return Unit.
                return kotlin.Unit.INSTANCE;
            }, error -> {
                System.out.println("error: " + error);
                done.countDown();
                return kotlin.Unit.INSTANCE;
            });
            // An error answer still passes; only silence for 30 s fails the test and makes the
            // exit code 1.
            if (!done.await(30, TimeUnit.SECONDS)) {
                throw new AssertionError("no answer within 30 s");
            }
        }
    }
}
