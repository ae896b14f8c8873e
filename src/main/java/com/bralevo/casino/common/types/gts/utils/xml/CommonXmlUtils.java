/*
 * Converts between XML and JAXB objects through one JAXBContext that init builds from the
 * configured package list. init must run before parse or marshal, because both read the shared
 * context field and would fail while it is still null. parse unmarshals an input stream and
 * returns null for a stream with no bytes. When a default namespace is set, parse routes the bytes
 * through a SAX reader and a NamespaceFilter instead of handing them straight to JAXB. marshal
 * renders an object to an XML string.
 */
package com.bralevo.casino.common.types.gts.utils.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.sax.SAXSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;
import org.xml.sax.helpers.XMLReaderFactory;

public class CommonXmlUtils implements IXmlUtils {

    private static Logger LOG = LoggerFactory.getLogger(CommonXmlUtils.class);

    private String defaultNamespace;
    /**
     * Package names given to JAXBContext.newInstance as its context path; JAXB accepts several of
     * them separated by colons.
     */
    private String jaxbPackagesList;

    /**
     * Shared by parse and marshal, and stays null until init succeeds.
     */
    public JAXBContext context = null;

    public String getJaxbPackagesList() {
        return jaxbPackagesList;
    }

    /**
     * Initialize jaxb context
     */
    public void init() {
        // Once a context exists, later calls do nothing, so a package list changed after the first
        // successful init has no effect.
        if (context != null) {
            return;
        }
        try {
            LOG.debug("Init for jaxb packages: " + this.getJaxbPackagesList());
            // The packages are looked up through the class loader that loaded this class.
            ClassLoader classLoader = CommonXmlUtils.class.getClassLoader();
            context = JAXBContext.newInstance(getJaxbPackagesList(), classLoader);
        }
        catch (JAXBException e) {
            // A setup failure surfaces as an unchecked exception and leaves context null, so a
            // later init call tries again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object parse(InputStream xmlStream) throws Exception {

        try {
            Unmarshaller unMarshaller = context.createUnmarshaller();

            // A stream with no bytes at all yields null instead of an unmarshal error.
            // The first byte is read (waiting if needed) and pushed back before unmarshalling.
            PushbackInputStream pushbackStream = new PushbackInputStream(xmlStream);
            int firstByte = pushbackStream.read();
            if (firstByte == -1) {
                return null;
            }
            pushbackStream.unread(firstByte);

            // if defaultNamespace is set, all elements will be unmarshalled with it
            return (defaultNamespace == null) ? unMarshaller.unmarshal(pushbackStream) : unmarshalWithDefaultNamespace(unMarshaller, pushbackStream);
        }
        catch (Exception we) {
            throw we;
        }
        finally {
            // The caller's stream is closed on every exit path, including the empty-stream null
            // return and failures; an error while closing is ignored.
            try {
                xmlStream.close();
            }
            catch (IOException ex) {
                // can't close, continue
            }
        }
    }

    public void setDefaultNamespace(String defaultNamespace) {
        this.defaultNamespace = defaultNamespace;
    }

    public void setJaxbPackagesList(String jaxbPackagesList) {
        this.jaxbPackagesList = jaxbPackagesList;
    }

    public Object unmarshalWithDefaultNamespace(Unmarshaller unMarshaller, InputStream xmlStream) throws SAXException, JAXBException {
        XMLReader reader = XMLReaderFactory.createXMLReader();
        // do not resolve external entities
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This call needs defaultNamespace to be non-null, because the filter interns it. A new
        // filter is built on each call because the filter remembers whether it has already emitted
        // its mapping.
        XMLFilterImpl xmlFilter = new NamespaceFilter(defaultNamespace, true);
        xmlFilter.setParent(reader);
        InputSource inputSource = new InputSource(xmlStream);
        SAXSource source = new SAXSource(xmlFilter, inputSource);
        return unMarshaller.unmarshal(source);
    }

    @Override
    public String marshal(Object object) {
        StringWriter out = new StringWriter();
        try {
            Marshaller marshaller = null;
            // A fresh Marshaller with default settings is made on each call. The full XML is
            // logged at debug level, and JAXB errors are rethrown as unchecked exceptions.
            marshaller = context.createMarshaller();
            marshaller.marshal(object, out);
            final String request = out.toString();
            LOG.debug("Request: " + request);
            return request;
        }
        catch (JAXBException e) {
            throw new RuntimeException(e);
        }
        finally {
            try {
                out.close();
            }
            catch (IOException ex) {
                // can't close, continue
            }
        }

    }
}
