// Stand-in for the JuHe SDK's role data: the fields of one report, shown in the order they were set.
package com.dodjoy.juhe.sdk;

import java.util.LinkedHashMap;

public class UserExtraData extends LinkedHashMap<String, Object> {
    public void setDataType(String dataType) {
        put("dataType", dataType);
    }

    public void setRoleID(String roleID) {
        put("roleID", roleID);
    }

    public void setRoleName(String roleName) {
        put("roleName", roleName);
    }

    public void setServerID(int serverID) {
        put("serverID", serverID);
    }

    public void setServerName(String serverName) {
        put("serverName", serverName);
    }

    public void setRoleLevel(String roleLevel) {
        put("roleLevel", roleLevel);
    }

    public void setVip(int vip) {
        put("vip", vip);
    }
}
