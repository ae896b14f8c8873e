/*
 * Kept at runtime so a service factory can read by reflection which request setter receives each
 * argument.
 */
package com.bralevo.core.client.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a service method parameter: the name of the request setter that receives the argument.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BindToMethod {

	String value();
}
