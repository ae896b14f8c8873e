/*
 * Turns calls on a service interface into request messages. The constructor checks that the
 * connector has a resolver and an event manager and registers the interface's declared message
 * types. Each proxied call then builds the @RequestPOJO request, passes it to onWrite and writes
 * it to the connector.
 */
package com.bralevo.core.client.services.proxy;

import com.bralevo.core.client.api.IConnector;
import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.core.messages.api.RequestMessage;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServicesProxy implements InvocationHandler {

	private final IConnector connector;

	public <T extends IService> ServicesProxy(
			IConnector connector,
			Class<T> clazz
	) {
		this.connector = connector;
		// Validation runs before type registration because fillResolverByTypes calls
		// connector.getResolver().
		validateConfiguration();

		try {
			fillResolverByTypes(clazz);
		} catch (Exception ex) {
			throw new RuntimeException("Failed to resolve types", ex);
		}
	}

	private RequestMessage createRequestMessage(
			Method method,
			Object[] values
	) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {

		RequestPOJO requestPojo = method.getAnnotation(RequestPOJO.class);
		if (requestPojo == null) {
			throw new RuntimeException("Service interface should have @RequestPOJO binding");
		}

		// The request class needs an accessible no-argument constructor, because newInstance is
		// used.
		Class<? extends RequestMessage> command = requestPojo.value();
		RequestMessage requestMessage = command.newInstance();

		Annotation[][] annotationMatrix = method.getParameterAnnotations();

		// index ties each parameter's annotations to its declared type and its argument; for a
		// method with no parameters the loop never runs, so a null values array is never read.
		int index = 0;
		for (Annotation[] annotationArray : annotationMatrix) {
			// @BindToMethod has to be the first annotation on every parameter; any other order
			// fails here.
			if (annotationArray == null || annotationArray.length == 0 || !(annotationArray[0] instanceof BindToMethod)) {
				throw new RuntimeException(
						"Method [" + method.getName() +
						"] has parameter at position " +
						index +
						" without @BindToMethod annotation"
				);
			}
			String setMethodName = ((BindToMethod) annotationArray[0]).value();

			try {
				// The setter is looked up by name with the parameter's exact declared type and
				// must be public; for example, an int parameter marked @BindToMethod("setCount")
				// calls setCount(int) on the request, not setCount(Integer). Any failure,
				// including one thrown by the setter, is reported with this message.
				command.getMethod(
						setMethodName,
						method.getParameterTypes()[index]
				).invoke(requestMessage, values[index]);
			} catch (Exception e) {
				throw new RuntimeException(
						"Method [" + setMethodName +
						"] was not found in the request class "
						+ command.getSimpleName()
				);
			}
			index++;
		}

		return requestMessage;
	}

	private <T extends IService> void fillResolverByTypes(Class<T> clazz) throws Exception {
		ResolverTypes resolverTypes = clazz.getAnnotation(ResolverTypes.class);
		if (resolverTypes != null) {
			for (Class msgClass : resolverTypes.messages()) {
				connector.getResolver().addType(msgClass);
			}
		}
	}

	/**
	 * Override this method if you need to write some additional code on write message to connector.
	 * @param requestMessage message which is about to be written
	 */
	public void onWrite(RequestMessage requestMessage) {
	}

	private void validateConfiguration() {
		if (connector == null) {
			throw new RuntimeException(
					"Unknown connector, you should register your " +
					"own connector object in NetFacade"
			);
		}

		if (connector.getResolver() == null) {
			throw new RuntimeException("Connector does not have resolver");
		}

		if (connector.getEventManager() == null) {
			throw new RuntimeException("Connector does not have event manager");
		}
	}

	@Override
	public Object invoke(
			Object proxy,
			Method method,
			Object[] values
	) throws Throwable {
		RequestMessage requestMessage = createRequestMessage(method, values);
		onWrite(requestMessage);
		connector.write(requestMessage);
		// The result is always null, so no value reaches the caller.
		return null;
	}
}
