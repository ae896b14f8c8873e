/*
 * Unchecked exception that carries the Throwable it was created from as its cause.
 */
package com.bralevo.middle.configmanager

class ImsConnectionException(cause: Throwable) : RuntimeException(cause) {
}
