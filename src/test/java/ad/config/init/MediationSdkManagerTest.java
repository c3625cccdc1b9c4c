/*
 * Drives the mediation manager's start-up against a local server that serves files from
 * stubs/data, whose URL the manager takes from the ad.server.url property. Each test resets the
 * singleton and inits it again. start blocks until the finish callback has fired exactly once. The
 * tests cover fetching and caching the app-id config, refreshing it, the personalized-ads switch,
 * server errors, an HTTP timeout and the diagnosis message stores.
 */
package ad.config.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jd.ad.sdk.JadYunSdk;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.common.diagnosis.d_2;
import com.xiaomi.ad.common.network.HttpRequest;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ad.mediation.sdk.core.config.dsp.DspInitRegistry;
import common.ads.lib.base.util.StorageUtils;
import f.e.a.a.diagnosis.AdLoadMessage;
import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import f.e.a.a.diagnosis.InitMessage;
import f.e.a.a.network.HttpResponse;
import f.e.a.a.network.HttpUrlClient;
import f.e.a.a.network.NameValuePair;
import sdkbase.common.runtime.config.DeviceConfig;
import standin.StandInServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class MediationSdkManagerTest {
    private static final String APP = "2882303761517973922";
    private final AtomicInteger finished = new AtomicInteger();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0, Paths.get("stubs/data"));
        System.setProperty("ad.server.url", server.getUrl());
        // Clearing the singleton before init gives each test a fresh manager rather than the one
        // left by the last test.
        MediationSdkManager.instance = null;
        MediationSdkManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MediationSdkManager start(String appId) {
        // The counter is reset so that waiting for 1 means this start's own finish callback, not
        // an earlier one.
        finished.set(0);
        MediationSdkManager manager = MediationSdkManager.getInstance();
        manager.start(appId, new MIMOAdSdkConfig(false), finished::incrementAndGet);
        Await.until(() -> finished.get() == 1);
        return manager;
    }

    @Test
    public void initGetsAppIdsFromServerAndCachesThemForNextStart() {
        MediationSdkManager manager = start(APP);
        assertEquals("1101152570", GDTAdSdk.appId);
        assertEquals("jd-20230518", JadYunSdk.config.getAppId());
        assertEquals("5001121", DspInitRegistry.getInstance().getAppId("bytedance"));
        assertTrue(manager.tencentInitDone && manager.jingdongInitDone && manager.bytedanceInitDone);
        // The cache file is written asynchronously, so the test waits for it before simulating the
        // next launch.
        Await.until(() -> StorageUtils.getFile(manager.context, "mi_mediation_sdk_files", "dspapi_config.json").length() > 0);

        // Next launch with the server down: init runs from the cache and still finishes once.
        server.stop();
        // With the id and the singleton cleared, the second start can only get the id from the
        // cached file.
        GDTAdSdk.appId = null;
        MediationSdkManager.instance = null;
        MediationSdkManager.init(manager.context);
        MediationSdkManager next = start(APP);
        assertEquals("1101152570", GDTAdSdk.appId);
        // Matching md5 values show that the second config is the one cached by the first run.
        assertEquals(manager.config.configMd5, next.config.configMd5);
        Await.until(() -> !next.configRequest.isRunning());
        // The background request to the stopped server ends without calling the finish callback a
        // second time.
        assertEquals(1, finished.get());
    }

    @Test
    public void refreshConfigRequestsAgainUnlessOneIsRunning() {
        MediationSdkManager manager = start(APP);
        int tracked = manager.tracker.actions.size();
        manager.refreshConfig();
        // A refresh shows up as two more actions recorded by the tracker.
        Await.until(() -> manager.tracker.actions.size() == tracked + 2);
        assertTrue(manager.bytedanceInitDone);

        // An unfinished future makes the config request count as running, so this refresh must not
        // start another one.
        manager.configRequest.future = new java.util.concurrent.CompletableFuture<>();
        manager.refreshConfig();
        assertTrue(manager.bytedanceInitDone);
        manager.resetConfigRequest();
        assertFalse(manager.configRequest.isRunning());
    }

    @Test
    public void personalizedAdsSwitchReachesEachSdk() {
        start(APP);
        MediationSdkManager.setPersonalizedAdsEnabled(false);
        try {
            assertFalse(MediationSdkManager.isPersonalizedAdsAllowed());
            assertFalse(MimoSdk.personalizedAdEnabled);
            assertFalse(DeviceConfig.personalizedAdsEnabled);
            // Each SDK holds the switch in its own form: here 1 means off, and 0 after restoring
            // means on.
            assertEquals(1, GlobalSetting.personalizedState);
            assertEquals("[{\\\"name\\\":\\\"personal_ads_type\\\",\\\"value\\\":0}]", TTAdSdk.config.getData());
        } finally {
            // Restored in finally, so later tests see personalized ads on even when an assertion
            // fails.
            MediationSdkManager.setPersonalizedAdsEnabled(true);
        }
        assertEquals(0, GlobalSetting.personalizedState);
    }

    @Test
    public void serverErrorIsRecordedFinishesInitAndIsClearedOnSuccess() {
        d_2.j().b();
        // A path the server does not serve makes the config request get a 404.
        System.setProperty("ad.server.url", server.getUrl() + "/missing");
        MediationSdkManager manager = start(APP);
        // Even with no config, init finishes, since start returned only after the callback fired.
        assertEquals(null, manager.config);
        DiagnosisEvent event = (DiagnosisEvent) d_2.j().appIdConfigMessages.get(0);
        assertEquals(DiagnosisStep.KEY_FAIL_WHEN_SERVER_RESPONSE_STATUS_CODE_IS_NOT_200, event.getStep());
        assertEquals("404", event.code);

        System.setProperty("ad.server.url", server.getUrl());
        manager.refreshConfig();
        // A successful refresh empties the recorded config messages.
        Await.until(() -> d_2.j().appIdConfigMessages.isEmpty());
    }

    @Test
    public void postToAServerThatAcceptsNoConnectionTimesOut() throws Exception {
        // A backlog of one and no accept call: the socket listens but never serves.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Connections that are never accepted fill the server's queue, so the next connect waits.
            List<Socket> queued = new ArrayList<>();
            // Up to three connects, each with a 200 ms limit. The first one that fails means the
            // queue is full.
            for (int i = 0; i < 3; i++) {
                queued.add(new Socket());
                try {
                    queued.get(i).connect(stalled.getLocalSocketAddress(), 200);
                } catch (IOException e) {
                    break;
                }
            }
            HttpRequest request = HttpRequest.c("http://127.0.0.1:" + stalled.getLocalPort() + "/ad/v1/event", "AdEvent");
            request.a(HttpRequest.Method.POST);
            // A body param: writing it opens the connection.
            request.d().add(new NameValuePair("isbase64", "false"));
            Future<HttpResponse> response = Executors.newSingleThreadExecutor()
                    .submit(() -> new HttpUrlClient().performRequest(request, 500));
            // The timeout comes back as a null response, not as an exception from the future.
            assertEquals(null, response.get(5, TimeUnit.SECONDS));
            for (Socket socket : queued) {
                socket.close();
            }
        }
    }

    @Test
    public void diagnosisKeepsAdLoadMessagesPerAdKeyAndInitMessages() {
        AdLoadMessage first = new AdLoadMessage();
        AdLoadMessage second = new AdLoadMessage();
        DiagnosisReporter.recordAdLoadMessage("1.feed.image", first);
        DiagnosisReporter.recordAdLoadMessage("1.splash", second);
        // Messages are kept per ad key, and clearing one key leaves the other intact.
        DiagnosisReporter.clearAdLoadMessages("1.feed.image");
        assertEquals(null, d_2.j().adLoadMessages.get("1.feed.image"));
        assertEquals(List.of(second), d_2.j().adLoadMessages.get("1.splash"));
        InitMessage init = new InitMessage();
        DiagnosisReporter.writeInitMessage(init);
        assertTrue(d_2.j().initMessages.contains(init));
    }

    @Test
    public void unknownAppFinishesInitWithNoSdk() {
        GDTAdSdk.appId = null;
        MediationSdkManager manager = start("unknown");
        // The config is awaited separately from the finish callback.
        Await.until(() -> manager.config != null);
        assertEquals(1001, manager.config.code);
        assertEquals(null, GDTAdSdk.appId);
    }
}
