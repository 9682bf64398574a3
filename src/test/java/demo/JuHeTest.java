/*
 * Tests that JSBridge turns the game's JSON into calls on JuHeUser, JuHePay and JuHeSpecial and
 * reads the calls back from their logs. It covers login and logout, a fifteen-field order, a
 * five-key special call and role data. It also checks that a missing key throws JSONException
 * before any SDK is reached.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.junit.Test;

public class JuHeTest extends LaunchedApp {
    /**
     * Fifteen keys. Numbers stay JSON numbers here, and the expected log shows each field passed
     * on unchanged, with orderId arriving under the key orderID.
     */
    private static final String ORDER = "{\"buyNum\":1,\"coinNum\":60,\"extension\":\"e\",\"price\":\"6\",\"productId\":\"p\","
            + "\"productName\":\"n\",\"productDesc\":\"d\",\"roleId\":\"r\",\"roleLevel\":3,\"roleName\":\"h\",\"serverId\":\"s\","
            + "\"serverName\":\"S\",\"ratio\":10,\"vip\":\"2\",\"orderId\":\"o\"}";
    private static final String PAY_INFO = "{\"goodId\":\"g\",\"goodName\":\"n\",\"orderId\":\"o\",\"gameOrderId\":\"go\",\"price\":\"6\"}";
    /**
     * The server is a numeric string so it can become the int serverID. The vip of 9 is here to
     * show it is not passed on.
     */
    private static final String ROLE = "{\"type\":\"enter\",\"userid\":\"r\",\"nickname\":\"h\",\"server\":\"7\",\"serverName\":\"S\",\"level\":\"3\",\"vip\":9}";

    @Test
    public void loginAndLogoutReachJuHeUser() throws JSONException {
        JSBridge.login();
        JSBridge.logout("{}");
        assertEquals(List.of("login", "logout"), logs("JuHeUser"));
    }

    @Test
    public void payHandsOnAllFifteenFieldsAndStaysUnpaid() throws JSONException {
        JSBridge.pay(ORDER);
        // PayParams keeps insertion order, so this expected string also fixes the order in which
        // the setters are called.
        assertEquals(List.of("pay {buyNum=1, coinNum=60, extension=e, price=6, productId=p, productName=n, productDesc=d, roleId=r,"
                + " roleLevel=3, roleName=h, serverId=s, serverName=S, ratio=10, vip=2, orderID=o} -> unpaid"), logs("JuHePay"));
    }

    @Test
    public void payInfoSpecialCallGetsTheFiveKeys() throws JSONException {
        JSBridge.callSpecailFunc(PAY_INFO);
        // The context printed is AppActivity.app, so the launched activity is what gets passed,
        // and "payInfo" is the method name given to callSpecailFunc.
        assertEquals(List.of("callSpecailFunc " + AppActivity.app + " payInfo {goodId=g, goodName=n, orderId=o, gameOrderId=go, price=6}"),
                logs("JuHeSpecial"));
    }

    @Test
    public void roleDataIsSentWithVipOne() throws JSONException {
        JSBridge.submitExtraData(ROLE);
        // type "enter" becomes dataType and userid becomes roleID. Server "7" becomes the int
        // serverID 7, while level stays the string "3". vip is expected as 1 even though ROLE
        // sends 9.
        assertEquals(List.of("submitExtraData {dataType=enter, roleID=r, roleName=h, serverID=7, serverName=S, roleLevel=3, vip=1}"),
                logs("JuHeUser"));
    }

    @Test
    public void aMissingKeyThrowsAndReachesNoSdk() {
        // Each replace renames one key that is read (orderId, price, server). The throw must come
        // before any SDK call, as the empty logs below check.
        assertThrows(JSONException.class, () -> JSBridge.pay(ORDER.replace("\"orderId\"", "\"order\"")));
        assertThrows(JSONException.class, () -> JSBridge.callSpecailFunc(PAY_INFO.replace("\"price\"", "\"cost\"")));
        assertThrows(JSONException.class, () -> JSBridge.submitExtraData(ROLE.replace("\"server\"", "\"realm\"")));
        assertEquals(List.of(), logs("JuHePay"));
        assertEquals(List.of(), logs("JuHeSpecial"));
        assertEquals(List.of(), logs("JuHeUser"));
    }
}
