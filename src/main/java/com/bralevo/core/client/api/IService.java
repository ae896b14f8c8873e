package com.bralevo.core.client.api;

/**
 * Marks a service interface whose methods an IServiceFactory turns into requests.
 */
public interface IService {
}
