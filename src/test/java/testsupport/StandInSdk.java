package testsupport;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;

import ad.config.init.MediationSdkManager;
import standin.StandInServer;

/** Starts the stand-in server on 127.0.0.1, points the SDK at it and inits the SDK on this test's app. */
public class StandInSdk {
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(0, Paths.get("stubs/data"));
        System.setProperty("ad.server.url", server.getUrl());
        MediationSdkManager.instance = null;
        MediationSdkManager.init(RuntimeEnvironment.getApplication());
        return server;
    }
}
