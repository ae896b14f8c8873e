/*
 * Runtime annotation on a service interface. It lists the reply classes to register with the
 * connector's resolver; each must extend Message, as ITypeResolver.addType requires.
 */
package com.bralevo.core.client.api.annotations;

import com.bralevo.core.messages.api.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a service interface: the message classes registered with the connector's resolver when the
 * service is built, so their replies can be parsed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResolverTypes {

	Class<? extends Message>[] messages();
}
