/*
 * Holds one mutable nickname, null until set, and prints it in toString.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

/**
 * Payload of the nickname notification: the user's nickname.
 */
public class NicknameInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	private String nickname;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public String toString() {
		return "NicknameInfo [nickname=" + nickname + "]";
	}
}
