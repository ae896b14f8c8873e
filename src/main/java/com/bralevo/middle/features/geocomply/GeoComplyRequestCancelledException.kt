/*
 * Exception with no message or cause, marking a cancelled GeoComply request.
 */
package com.bralevo.middle.features.geocomply

class GeoComplyRequestCancelledException : Exception()
