package com.bralevo.casino.common.types.gts.pojo.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The "Error" child element of an EEG2 response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ErrorEEG2 {
}
