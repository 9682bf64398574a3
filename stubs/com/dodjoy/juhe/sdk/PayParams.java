// Stand-in for the JuHe SDK's order: the fields of one payment, shown in the order they were set.
package com.dodjoy.juhe.sdk;

import java.util.LinkedHashMap;

public class PayParams extends LinkedHashMap<String, Object> {
    public void setBuyNum(int buyNum) {
        put("buyNum", buyNum);
    }

    public void setCoinNum(int coinNum) {
        put("coinNum", coinNum);
    }

    public void setExtension(String extension) {
        put("extension", extension);
    }

    public void setPrice(String price) {
        put("price", price);
    }

    public void setProductId(String productId) {
        put("productId", productId);
    }

    public void setProductName(String productName) {
        put("productName", productName);
    }

    public void setProductDesc(String productDesc) {
        put("productDesc", productDesc);
    }

    public void setRoleId(String roleId) {
        put("roleId", roleId);
    }

    public void setRoleLevel(int roleLevel) {
        put("roleLevel", roleLevel);
    }

    public void setRoleName(String roleName) {
        put("roleName", roleName);
    }

    public void setServerId(String serverId) {
        put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        put("serverName", serverName);
    }

    public void setRatio(int ratio) {
        put("ratio", ratio);
    }

    public void setVip(String vip) {
        put("vip", vip);
    }

    public void setOrderID(String orderID) {
        put("orderID", orderID);
    }
}
