// Stand-in for the JuHe SDK's parameters of a special call: named values, shown in the order they were put.
package com.dodjoy.juhe.sdk;

import java.util.LinkedHashMap;

public class SDKParams extends LinkedHashMap<String, String> {
}
