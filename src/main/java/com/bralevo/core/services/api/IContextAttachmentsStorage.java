/*
 * Per-context key-value store; values are plain Object, so callers cast what getAttachment
 * returns.
 */
package com.bralevo.core.services.api;

/**
 * Keeps named objects attached to a context.
 */
public interface IContextAttachmentsStorage {

	Object getAttachment(IContext context, String key);

	void setAttachment(IContext context, String key, Object value);
}
