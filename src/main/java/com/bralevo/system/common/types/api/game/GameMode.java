/*
 * Game modes, each bound to a fixed integer code, with a lookup table filled once when the enum
 * class loads so that codes received from the server map back to constants.
 */
package com.bralevo.system.common.types.api.game;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GameMode {
	FUN(0),
	REAL_MONEY(1),
	ANONYMOUS(2);

	private static final Map<Integer, GameMode> lookup = new HashMap<Integer, GameMode>();

	static {
		for (GameMode s : EnumSet.allOf(GameMode.class))
			 lookup.put(s.getCode(), s);
	}

	/**
	 * Throws IllegalArgumentException for any code outside 0 to 2; for example get(1) returns
	 * REAL_MONEY while get(3) fails.
	 */
	public static GameMode get(int code){
		GameMode result = lookup.get(code);
		if (result == null)
			throw new IllegalArgumentException("The server sent an illegal GameMode number: " + code);
		return result;
	}

	private int code;

	private GameMode(int code) {
		this.code = code;
	}

    public int getCode() {
        return code;
    }

    public String getName() {
        return name();
    }
}
