/*
 * Adds nothing to OGPBaseUmsgwError and offers only the no-argument constructor.
 */
package com.bralevo.core.client.ums.info;

public class GetURLsNewError extends OGPBaseUmsgwError {
    public GetURLsNewError() {
    }
}
