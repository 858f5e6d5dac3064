/*
 * Checks that Logger writes nothing before ADManager.Log is called. After that call it logs under
 * ADSDK_LOG, showing an int array as int[] [ 1, 2 ] and null as null. ADManager.Log with a tag
 * moves later lines under that tag.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LoggerTest extends SdkTestCase {

    @Test
    public void logsOnlyOnceSwitchedOnAndDescribesArrays() {
        Logger.info("before");
        assertTrue(ShadowLog.getLogsForTag("ADSDK_LOG").isEmpty());

        ADManager.Log();
        Logger.info(new int[] {1, 2});
        Logger.warn(null);
        assertEquals("int[] [ 1, 2 ]", ShadowLog.getLogsForTag("ADSDK_LOG").get(0).msg);
        assertEquals("null", ShadowLog.getLogsForTag("ADSDK_LOG").get(1).msg);

        ADManager.Log("GAME");
        Logger.debug("after");
        assertEquals("after", ShadowLog.getLogsForTag("GAME").get(0).msg);
    }
}
