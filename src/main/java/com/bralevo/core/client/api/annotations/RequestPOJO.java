/*
 * Kept at runtime on service methods so a factory can read by reflection which RequestMessage
 * subclass a call builds.
 */
package com.bralevo.core.client.api.annotations;

import com.bralevo.core.messages.api.RequestMessage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a service method: the request class a call builds and sends.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestPOJO {

	Class<? extends RequestMessage> value();
}
