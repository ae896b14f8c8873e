/*
 * Maps an FOCloseGameResponse XML element that adds no fields of its own, so its content is only
 * what Errorable binds.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * GTS <strong>FOCloseGameResponse</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FOCloseGameResponse")
public class CommonPojoFOCloseGameResponse extends Errorable implements IInfo {

	@GwtIncompatible
	@Override
	public String toString() {
		// Only the parent's text appears inside the brackets, since this class holds no state of
		// its own.
		return "FOCloseGameResponse [" + super.toString() + "]";
	}

}
