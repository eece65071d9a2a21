package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The start: runs the backend stand-in on 127.0.0.1, points the app's settings at it and runs the
 * app under Robolectric (see {@link AppHost}), which reads typed commands from standard input or
 * from the file named as the first argument.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("host.script", args[0]);
        }
        StubServer server = new StubServer().start(Integer.getInteger("stubserver.port", StubServer.DEFAULT_PORT));
        pointAppAt(server);
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Sets the app's server settings (read by other/AppConfig) to the stand-in's addresses. */
    public static void pointAppAt(StubServer server) {
        String host = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("cpt.hostUrl", host);
        System.setProperty("cpt.wsUrl", server.marketWsUrl());
        System.setProperty("cpt.pushWsUrl", server.wsUrl());
        System.setProperty("cpt.h5Url", host + "h5");
        System.setProperty("cpt.aiCustomerServiceUrl", host + "ai-service/");
        System.setProperty("sns.baseUrl", host);
        System.setProperty("evvalio.gatewayUrl", server.gateway().baseUrl());
        System.setProperty("shuftipro.baseUrl", server.shuftipro().baseUrl());
        System.setProperty("shuftipro.socketUrl", server.shuftipro().socketUrl());
        System.setProperty("shuftipro.frameSocketUrl", server.shuftipro().socketUrl());
        System.setProperty("shuftipro.wsUrl", server.shuftipro().wsUrl());
    }
}
