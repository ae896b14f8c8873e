/*
 * Measures round-trip latency per request type. initializeCounter must run first for a request
 * class: it records which response IDs answer that request and creates an average-latency counter
 * and a timed-out counter for it. storeReqRespPair then adds a timestamped LatencyItem to a
 * per-context queue kept in attachment storage, and setRoundTripLatency, called when a response
 * arrives, finds the oldest queued item whose request that response answers, records the elapsed
 * time in one of the two counters and takes the item off the queue. The three static maps are
 * shared by every thread and keyed by request ID.
 */
package com.bralevo.core.messages.api;

import com.bralevo.core.management.jmx.counters.CallsPerMinuteCounter;
import com.bralevo.core.management.jmx.counters.CountersFactory;
import com.bralevo.core.management.jmx.counters.LatencyCounter;
import com.bralevo.core.services.api.IContext;
import com.bralevo.core.services.api.IContextAttachmentsStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LatencyUtils {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(LatencyUtils.class);
	
	public static final String REQ_RESP_PAIRS_LIST_KEY = "REQ_RESP_PAIRS_LIST_KEY";
	
	/**
	 * Maps a request ID to the IDs of every response that counts as its answer.
	 */
	public static Map<Integer,List<Integer>> requestResponsePairMap = new ConcurrentHashMap<Integer, List<Integer>>();
	public static Map<Integer,LatencyCounter> latencyCountersMap = new ConcurrentHashMap<>();
	//How many times a request exceeded the timeout value
	public static Map<Integer,CallsPerMinuteCounter> timedOutMap = new ConcurrentHashMap<>();
	
	private static String categName = "Messages";
	private static String groupNameAvg = "RequestsLatencyAverage";
	private static String groupNameTimedOut = "RequestsLatencyTimedOut";
	
	/**
	 * Returns without registering anything when the request class is null or the response list is
	 * null or empty.
	 */
	public static void initializeCounter(Class clsRequest, List<Class> clsResponses) throws Exception {
		if (clsRequest == null){
			return;
		}
			
		if (clsResponses == null){
			return;
		}
			
		if (clsResponses.isEmpty()){
			return;
		}
		
		// Creates an instance of each class only to read its ID, so each class needs a public
		// no-argument constructor and must be a Message.
		final Integer requestId = ((Message)clsRequest.newInstance()).getID();
		List<Integer> responseIds = new ArrayList<Integer>();
		for (Class clsResponse : clsResponses) {
			// Null entries in the response list are skipped, not treated as errors.
			if (clsResponse != null) {
				Message message = (Message) clsResponse.newInstance();
				responseIds.add(message.getID());
			}
		}
		// Counter key joins simple name and ID, so a class FooRequest with ID 42 gets
		// "FooRequest(42)"; registering the same request again replaces its pairs and both
		// counters.
		String keyStr = clsRequest.getSimpleName() + "(" + requestId + ")";
		
		//First pair request,response by id
		requestResponsePairMap.put(requestId,responseIds);
		
		//Add latency counter
		LatencyCounter latencyCounter = CountersFactory.createLatencyCounter(categName, groupNameAvg, keyStr);
		latencyCountersMap.put(requestId, latencyCounter );

		//Add timed out counter
		CallsPerMinuteCounter timeoutCounter = CountersFactory.createCallsPerMinuteCounter(categName, groupNameTimedOut, keyStr);
		timedOutMap.put(requestId,timeoutCounter);
	}
	
	
	/**
	 * Checks whether responseId is registered as a response to requestId
	 */
	public static boolean matches(Integer requestId, Integer responseId){
		
		// An unregistered request ID has no list and never matches.
		List<Integer> values = requestResponsePairMap.get(requestId);
		if (values != null){
			return values.contains(responseId);
		}
		return false;
	}
	
	
	public static void setRoundTripLatency(IContext context, int responseId, final Object attachment, long timeoutValueMs){
		
		if (attachment == null){
			return;
		}
			
		// The attachment must be the queue created by storeReqRespPair; any other type fails this
		// cast.
		final ConcurrentLinkedQueue<LatencyItem> queue = (ConcurrentLinkedQueue<LatencyItem>) attachment;
		
		LatencyItem latencyItem = null;
		
		// The queue keeps insertion order, so the earliest pending request of a matching type is
		// paired first.
		for (LatencyItem item : queue) {
			if (item == null){
				continue;
			}
			
			final Integer requestId = item.getRequestId();
			if (matches(requestId, responseId)){
				long diff =  System.currentTimeMillis() - item.getStartTimestamp();
				// A zero difference is raised to 1 so the average counter always receives a
				// positive sample.
				if (diff == 0){
					diff = 1;
				}
				
				LOGGER.debug("Setting latency for clientId=" + context.getId() + ", pair with requestId=" + requestId + ", latency =" + diff);
				// With a 5000 ms timeout, 6000 ms adds one timed-out call and 300 ms adds a sample
				// to the average; exactly 5000 ms counts as an average sample.
				if (diff > timeoutValueMs){
					CallsPerMinuteCounter countersPerMinute = timedOutMap.get(requestId);
					if (countersPerMinute != null){
						countersPerMinute.incrementCall();
					}
				} else {
					LatencyCounter latencyCounter = latencyCountersMap.get(requestId);
					if (latencyCounter != null){
						latencyCounter.incrementAvg( diff );
					}
				}
				latencyItem = item;
				break;
			}
		}
		// Only the matched item is removed; when nothing matched, latencyItem is null and
		// ConcurrentLinkedQueue.remove(null) just returns false.
		queue.remove(latencyItem);
	}
	

	public static void storeReqRespPair(IContextAttachmentsStorage storage, IContext context, RequestMessage requestMessage) {
		
		// Requests never registered through initializeCounter are not tracked at all.
		if (!requestResponsePairMap.containsKey(requestMessage.getID())){
			return;
		}
		
		if (storage == null)
			return;
		
		LatencyItem item = new LatencyItem();
		item.setRequestId(requestMessage.getID());
		item.setStartTimestamp(System.currentTimeMillis());
		item.setClientId(context.getId());
		LOGGER.debug("Storing for clientId=" + context.getId() + ", pair with requestId=" + item.getRequestId() + " to calculate latency");
		
		// The first tracked request for a context creates the queue and stores it; later requests
		// add to the same queue.
		final Object attachment = storage.getAttachment(context, REQ_RESP_PAIRS_LIST_KEY);
		if (attachment == null){
			ConcurrentLinkedQueue<LatencyItem> queue = new ConcurrentLinkedQueue<LatencyItem>();
			queue.add(item);			
			storage.setAttachment(context, REQ_RESP_PAIRS_LIST_KEY, queue);
		} else {
			final ConcurrentLinkedQueue<LatencyItem> queue = (ConcurrentLinkedQueue<LatencyItem>) attachment;
			queue.add( item);
		}
		
	}
	

}
