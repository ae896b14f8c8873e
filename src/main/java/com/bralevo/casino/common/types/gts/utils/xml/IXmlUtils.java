/*
 * Parses XML streams into objects and marshals objects back to XML strings.
 */
package com.bralevo.casino.common.types.gts.utils.xml;

import java.io.InputStream;

/**
 * Reads and writes the GTS XML messages.
 */
public interface IXmlUtils {

    /**
     * Returns a plain Object, so callers cast it to the type they expect; any failure surfaces as
     * a checked Exception.
     */
    Object parse(InputStream xmlStream) throws Exception;

    String marshal(Object object);
}
