/*
 * Static helpers that turn header maps, query-parameter maps, e-mail text and single strings into
 * masked forms for output. A masked value shows only its length between asterisks, while the
 * partial form keeps the first and last three characters. The map methods copy their input,
 * replace the values of listed keys and return the copy's string form, so the caller's map is
 * never modified.
 */
package com.bralevo.core.common.types.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityUtils {
	
	/**
	 * Key names are compared exactly, so "SecretKey" does not match "secretkey".
	 */
	private static List<String> securedHttpQueryParams = Arrays.asList(new String[] {"secretkey", "logintoken", "email"});
	/**
	 * Header names are compared exactly as well; a header sent as "content-type" is not masked.
	 */
	private static List<String> securedHttpHeaders = Arrays.asList(new String[] {"X-Auth-Session-Token", "X-Redirect-Method", "X-Redirect-ContentType", "X-Redirect-Content", "Content-Type", "Location"});
	
	public static Object getMaskedHeaders(Map<String, List<String>> headers) {
		if(headers != null) {
			// Masked values go into a copy, which keeps the caller's map intact and avoids
			// changing the map during iteration.
			Map<String, List<String>> secured = new HashMap<String, List<String>>(headers);
			for(Map.Entry<String, List<String>> header: headers.entrySet()) {
				final String key = header.getKey();
				// Only the first value of a listed header survives, masked; any further values are
				// dropped, and an empty list is left as it is.
				if(securedHttpHeaders.contains(key) && !header.getValue().isEmpty()) {
					String value = getMaskedValue(header.getValue().get(0));
					List<String> list = new ArrayList<>();
					list.add(value);
					secured.put(key, list);
				}
			}
			return secured.toString();
		}
		return null;		
	}
	
	/**
	 * Keeps three characters at each end, so "abcdefgh" gives "abc***fgh" and a six-character
	 * "abcdef" gives "abc***def"; null and anything shorter than six characters give null.
	 */
	public static String getMaskedPartiallyValue(String original) {
		if(original != null) {
			final int length = original.length();
			if(original.length() >= 6) {
				String value = "";
				value += original.charAt(0); //First 3 characters stay visible
				value += original.charAt(1);
				value += original.charAt(2);
				value += "***";
				value += original.charAt(length - 3); //Last 3 characters stay visible
				value += original.charAt(length - 2);
				value += original.charAt(length - 1);
                return value;
			} 
		}
        return null;
	}
	
	public static String getMaskedQueryParams(Map<String, List<String>> parameters) {
		if(parameters != null) {
			Map<String, List<String>> secured = new HashMap<String, List<String>>(parameters);
			for(Map.Entry<String, List<String>> parameter: parameters.entrySet()) {
				String key = parameter.getKey();
				// The normalized key is used only for the lookup, and the masked value is still
				// stored under the original key such as email_gdn.
				if(key.startsWith("email")) {
					key = "email"; //suffixed keys such as email_gdn are treated as email
				}
				if(securedHttpQueryParams.contains(key) && !parameter.getValue().isEmpty()) {
					String value = getMaskedValue(parameter.getValue().get(0));
					List<String> list = new ArrayList<>();
					list.add(value);
					secured.put(parameter.getKey(), list);
				}
			}
			return secured.toString();
		}
		return null;		
	}
	
	/**
	 * Replaces a value with its length, so "hello" becomes "*5*".
	 */
	public static String getMaskedValue(String s) {
		return s != null ? ("*" + s.length() + "*") : null;
	}

	public static String maskEmail(String email) {
		if(email != null && !email.isEmpty() && email.contains("@")) {
			String[] words = email.split(" ");
			for(String word : words) {
				if(word.contains("@")) {
					email = email.replace(word, getMaskedValue(word));
				}
			}
		}
		return email;
	}

	public static String getMaskedJsonXml(String log) {
		// Returns the input unchanged
		return log;
	}

}
