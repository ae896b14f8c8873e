package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One "Event" element of an event set in the odds response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CommonFOEventOdds implements IData {
}
