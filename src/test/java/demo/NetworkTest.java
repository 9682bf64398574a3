/*
 * Tests, through Host.network, that connectivity changes reach the game as JuHeSdk.setNetType
 * scripts only once a non-empty user id is set.
 */
package demo;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class NetworkTest extends LaunchedApp {
    @Test
    public void stateReachesGameOnlyAfterSetUserId() {
        // An empty id counts as unset, so the wifi event that follows sends nothing.
        JSBridge.setUserId("");
        Host.network("wifi");
        assertEquals(List.of(), game());
        JSBridge.setUserId("u1");
        Host.network("wifi");
        assertEquals("JuHeSdk.setNetType(true,'wifi')", lastScript());
    }

    @Test
    public void lostSendsFalseAndOtherTransportKeepsType() {
        JSBridge.setUserId("u1");
        Host.network("cellular");
        Host.network("none");
        // A lost network reports false but keeps the last type, cellular.
        assertEquals("JuHeSdk.setNetType(false,'cellular')", lastScript());
        Host.network("bluetooth");
        // A transport other than wifi or cellular reports connected and keeps the last known type.
        assertEquals("JuHeSdk.setNetType(true,'cellular')", lastScript());
    }
}
