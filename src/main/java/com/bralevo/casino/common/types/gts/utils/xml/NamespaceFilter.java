/*
 * SAX filter that rewrites the namespace URI of every element start and end event to one fixed
 * value, so unmarshalling sees all elements in that namespace whatever the document declares. With
 * addNamespace true it also emits one default prefix mapping right after startDocument and drops
 * every prefix mapping the parser reports. With addNamespace false the fixed URI is the empty
 * string.
 */
package com.bralevo.casino.common.types.gts.utils.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

public class NamespaceFilter extends XMLFilterImpl {
    private String usedNamespaceUri;
    private boolean addNamespace;
    /**
     * Set once the single mapping has been emitted and never reset, so one instance serves one
     * document.
     */
    private boolean addedNamespace = false;

    public NamespaceFilter(String namespaceUri, boolean addNamespace) {
        if (addNamespace) {
            this.usedNamespaceUri = namespaceUri.intern();
        } else {
            usedNamespaceUri = "";
        }
        this.addNamespace = addNamespace;
    }

    private void startControlledPrefixMapping() throws SAXException {
        if (this.addNamespace && !this.addedNamespace) {

            super.startPrefixMapping("", this.usedNamespaceUri);

            this.addedNamespace = true;

        }
    }

    @Override
    public void endElement(String namespaceUri, String localName, String qName) throws SAXException {
        super.endElement(this.usedNamespaceUri, localName, qName);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        if (this.addNamespace) {
            startControlledPrefixMapping();
        }
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes atts) throws SAXException {
        super.startElement(this.usedNamespaceUri, localName, qName, atts);
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        if (this.addNamespace) {
            startControlledPrefixMapping();
        }
    }
}
