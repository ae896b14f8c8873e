/*
 * Running mean over every value ever added, kept as an atomic total and an atomic count, with no
 * reset or time window.
 */
package com.bralevo.core.management.jmx.counters;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Average of the latencies added to it, in milliseconds.
 */
public class LatencyCounter {

	private final String category;
	private final String group;
	private final String name;
	private final AtomicLong count = new AtomicLong();
	private final AtomicLong total = new AtomicLong();

	LatencyCounter(String category, String group, String name) {
		this.category = category;
		this.group = group;
		this.name = name;
	}

	public void incrementAvg(long value) {
		total.addAndGet(value);
		count.incrementAndGet();
	}

	public double getAverage() {
		long n = count.get();
		// With no values yet the average is 0; after adds of 10 and 30 it is 40 / 2 = 20.0.
		return n == 0 ? 0 : (double) total.get() / n;
	}

	@Override
	public String toString() {
		return "LatencyCounter [" + category + "/" + group + "/" + name + ", average=" + getAverage() + "]";
	}
}
