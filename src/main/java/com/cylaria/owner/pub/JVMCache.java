/*
 * Keeps one static, mutable map from ticket strings to names, shared across the whole process.
 */
package com.cylaria.owner.pub;

import java.util.HashMap;
import java.util.Map;

public class JVMCache {
    public static Map<String, String> TICKET_AND_NAME = new HashMap<String, String>();
}
