/*
 * The counters' constructors are package-private, so code outside this package creates them only
 * here. Each call returns a new counter; nothing is cached or shared.
 */
package com.bralevo.core.management.jmx.counters;

/**
 * Creates the counters, named by category, group and key.
 */
public final class CountersFactory {

	private CountersFactory() {
	}

	public static LatencyCounter createLatencyCounter(String category, String group, String name) {
		return new LatencyCounter(category, group, name);
	}

	public static CallsPerMinuteCounter createCallsPerMinuteCounter(String category, String group, String name) {
		return new CallsPerMinuteCounter(category, group, name);
	}
}
