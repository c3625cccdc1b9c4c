/*
 * Checks how the app-id config is parsed from a server response and from its cache string, and
 * what gets recorded when the input is empty or malformed.
 */
package ad.config.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.common.diagnosis.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIdConfigTest {
    @Test
    public void parsesResponseAndRoundTripsThroughCache() {
        AppIdConfig config = AppIdConfig.parseResponse("{\"code\":0,\"comd5\":\"abc\",\"data\":"
                + "[{\"name\":\"tencent\",\"appid\":\"t1\"},{\"name\":\"tencent\",\"appid\":\"t2\"},7,{\"name\":\"bytedance\"}]}");
        // Of two entries with the same name, the lookup returns the first.
        assertEquals("t1", config.getTencentAppId());
        // A named entry without an appid reads as an empty string, and a name with no entry reads
        // as null.
        assertEquals("", config.getBytedanceAppId());
        assertNull(config.getJingdongAppId());

        AppIdConfig cached = AppIdConfig.parseCache(config.toCacheString());
        assertEquals("abc", cached.configMd5);
        assertEquals(0, cached.code);
        // Three apps: both same-named entries are kept, and the bare number 7 is skipped.
        assertEquals(3, cached.apps.size());
        assertEquals("t1", cached.getTencentAppId());
    }

    @Test
    public void nonZeroCodeKeepsOnlyCodeAndMessage() {
        AppIdConfig config = AppIdConfig.parseResponse("{\"code\":1001,\"message\":\"unknown app\",\"comd5\":\"x\",\"data\":[{\"name\":\"tencent\"}]}");
        assertEquals("unknown app", config.message);
        assertNull(config.configMd5);
        assertTrue(config.apps.isEmpty());
    }

    @Test
    public void emptyDataAndBadJsonAreRecorded() {
        d_2.j().b();
        assertTrue(AppIdConfig.parseResponse("{\"code\":0,\"data\":[]}").apps.isEmpty());
        assertNull(AppIdConfig.parseResponse("not json"));
        // The messages are kept in the order they were recorded.
        assertEquals(DiagnosisStep.KEY_FAIL_WHEN_PARSE_RESPONSE_DATA_ARRAY_IS_EMPTY, d_2.j().appIdConfigMessages.get(0).getStep());
        assertEquals(DiagnosisStep.KEY_EXCEPTION_WHEN_PARSE_RESPONSE, d_2.j().appIdConfigMessages.get(1).getStep());
        // Unlike parseResponse, a malformed cache still yields an object, marked by code -1.
        assertEquals(-1, AppIdConfig.parseCache("not json").code);
    }
}
