/*
 * Models a CompositeRequest XML document that carries an ordered batch of request commands. JAXB
 * binds the public field directly, turning each child element into an instance of the class mapped
 * to its name and keeping document order; the accessors give Java code the same list.
 */
package com.bralevo.casino.common.types.gts.pojo.request.fo;

import com.bralevo.core.common.types.api.IInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The Class CommonPojoFOCompositeRequest.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CompositeRequest")
public class CommonPojoFOCompositeRequest {

	/**
	 * When marshalling, each entry's runtime class selects its element name, so only instances of
	 * the eight listed classes have a name to be written under.
	 */
	@XmlElements({
			@XmlElement(name = "FOOpenGameRequest", type = CommonPojoFOOpenGameRequest.class),
			@XmlElement(name = "FOConfigRequest", type = CommonPojoFOConfigRequest.class),
			@XmlElement(name = "FOLoadOddsRequest", type = CommonPojoFOLoadOddsRequest.class),
			@XmlElement(name = "FOPlaceBetsRequest", type = CommonPojoFOPlaceBetsRequest.class),
			@XmlElement(name = "FOLoadResultsRequest", type = CommonPojoFOLoadResultsRequest.class),
			@XmlElement(name = "FOSettleBetsRequest", type = CommonPojoFOSettleBetsRequest.class),
			@XmlElement(name = "FOCloseGameRequest", type = CommonPojoFOCloseGameRequest.class),
			@XmlElement(name = "FOSaveStateRequest", type = CommonPojoFOSaveStateRequest.class) })
	public List<IInfo> commands;

	/**
	 * Gets commands.
	 * 
	 * @return the commands
	 */
	public List<IInfo> getCommands() {
		// Lazily creates an empty list so callers can add commands without a null check; the live
		// list is returned, not a copy, and a null passed to the setter is replaced here on the
		// next call.
		if (commands == null) {
			commands = new ArrayList<>();
		}
		return commands;
	}

	/**
	 * Sets commands.
	 * 
	 * @param commands
	 *            the commands
	 */
	public void setCommands(List<IInfo> commands) {
		this.commands = commands;
	}
}
