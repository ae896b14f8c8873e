/*
 * Sliding one-minute call counter. Each call time is queued, and times a minute old or more are
 * dropped from the front before counting. Every access is synchronized because ArrayDeque is not
 * thread-safe.
 */
package com.bralevo.core.management.jmx.counters;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Counts the calls made during the last minute.
 */
public class CallsPerMinuteCounter {

	private static final long MINUTE_MS = 60_000L;

	private final String category;
	private final String group;
	private final String name;
	/**
	 * Holds one entry per call in the last minute, so memory grows with the call rate.
	 */
	private final Deque<Long> callTimes = new ArrayDeque<Long>();

	CallsPerMinuteCounter(String category, String group, String name) {
		this.category = category;
		this.group = group;
		this.name = name;
	}

	public synchronized void incrementCall() {
		long now = System.currentTimeMillis();
		callTimes.addLast(now);
		dropOlderThanAMinute(now);
	}

	public synchronized int getCallsPerMinute() {
		dropOlderThanAMinute(System.currentTimeMillis());
		return callTimes.size();
	}

	private void dropOlderThanAMinute(long now) {
		// Times are appended as they are read, so the oldest sit at the front. A call exactly
		// 60000 ms old is dropped: at now=100000, a call at 40000 goes because 40000 <= 40000.
		while (!callTimes.isEmpty() && callTimes.peekFirst() <= now - MINUTE_MS) {
			callTimes.removeFirst();
		}
	}

	@Override
	public String toString() {
		return "CallsPerMinuteCounter [" + category + "/" + group + "/" + name + ", calls=" + getCallsPerMinute() + "]";
	}
}
