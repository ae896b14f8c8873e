/*
 * Carries a terms-and-conditions document in two possible forms, raw bytes and a Base64 string,
 * together with its code, revision, version text and inherited correlation data. toString keeps
 * the bulky content out of log output by printing only sizes.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetTermsAndConditionsFileInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = -7441648353675505602L;
	/**
	 * Kept separately from file; the setters do not derive either form from the other, so the two
	 * can hold unrelated values.
	 */
	private String base64file;
	private Long code;
	/**
	 * The array reference is stored and returned directly, so changes made by a caller after
	 * setFile or getFile are visible through this object.
	 */
	private byte[] file;
	private Integer revision;
	private String tcVersion;
	
	public String getBase64file() {
		return base64file;
	}
	
	public Long getCode() {
		return code;
	}
	
	public byte[] getFile() {
		return file;
	}
	
	public Integer getRevision() {
		return revision;
	}
	
	public String getTcVersion() {
		return tcVersion;
	}
	
	public void setBase64file(String base64file) {
		this.base64file = base64file;
	}
	
	public void setCode(Long code) {
		this.code = code;
	}
	
	public void setFile(byte[] file) {
		this.file = file;
	}
	
	public void setRevision(Integer revision) {
		this.revision = revision;
	}
	
	public void setTcVersion(String tcVersion) {
		this.tcVersion = tcVersion;
	}
	
	@Override
	public String toString() {
		// file contents are represented only by their lengths
		StringBuilder stringBuilder = new StringBuilder("GetTermsAndConditionsFileInfo [code=").append(this.code).append(", tcVersion=").append(this.tcVersion).append(", revision=").append(this.revision).append(", file=").append(this.file != null ? Integer.valueOf(this.file.length) : null).append(", base64file=");
		// For a 3-byte file and an 8-character base64file the output reads "file=3, base64file=8";
		// a null field prints "null" because the ternary passes a null Integer to append.
		return stringBuilder.append(this.base64file != null ? Integer.valueOf(this.base64file.length()) : null).append(", [").append(super.toString()).append("]").append("]").toString();
	}	

}
