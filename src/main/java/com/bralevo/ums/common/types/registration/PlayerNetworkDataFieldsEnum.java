/*
 * Maps the three player network data field names to numeric ids and back, using two static maps
 * filled once when the enum class loads. Both get overloads return null for a name or id that is
 * not listed, and the name lookup is case sensitive.
 */
package com.bralevo.ums.common.types.registration;

import java.util.HashMap;
import java.util.Map;

public enum PlayerNetworkDataFieldsEnum {
    nickname(1),
    networkType(2),
    blocked(3);

    private static final Map<String, Integer> lookupValues = new HashMap<>();
    private static final Map<Integer, String> lookupKeys = new HashMap<>();

    static {
        for (PlayerNetworkDataFieldsEnum d : PlayerNetworkDataFieldsEnum.values()) {
            lookupValues.put(d.name(), d.getId());
            lookupKeys.put(d.getId(), d.name());
        }
    }

    private Integer id;

    private PlayerNetworkDataFieldsEnum(Integer id) {
        this.id = id;
    }

    public static Integer get(String name) {
        return lookupValues.get(name);
    }

    public Integer getId() {
        return id;
    }

    public static String get(Integer id) {
        return lookupKeys.get(id);
    }
}
