/*
 * Round-trips a composite request through CommonXmlUtils: it marshals the request to XML, checks
 * the root element, parses the text back, and checks the commands' count, order and fields.
 * jaxbPackagesList must be set before init(), and the apply block keeps that order.
 */
package com.bralevo.casino

import com.bralevo.casino.common.types.gts.pojo.request.GtsCommonCompositeRequest
import com.bralevo.casino.common.types.gts.pojo.request.KeepAliveRequest
import com.bralevo.casino.common.types.gts.pojo.request.UMSAuthenticateRequest
import com.bralevo.casino.common.types.gts.utils.xml.CommonXmlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonXmlUtilsTest {

    @Test
    fun aCompositeRequestIsMarshalledAndParsedBackWithItsCommandsInOrder() {
        val xml = CommonXmlUtils().apply {
            jaxbPackagesList = "com.bralevo.casino.common.types.gts.pojo.request"
            init()
        }
        val request = GtsCommonCompositeRequest().apply {
            getCommands().add(UMSAuthenticateRequest().apply { clientPlatform = "mobile"; clientType = "casino"; clientVersion = "22.9" })
            getCommands().add(KeepAliveRequest())
        }

        val text = xml.marshal(request)
        assertTrue(text, text.contains("<CompositeRequest>"))
        // parse reads a stream, so the text is handed back as its bytes. The cast holds only if
        // the root element maps back to GtsCommonCompositeRequest.
        val parsed = xml.parse(text.byteInputStream()) as GtsCommonCompositeRequest

        // Order is checked by index: the authenticate command first, then KeepAliveRequest, as
        // they were added.
        assertEquals(2, parsed.commands.size)
        val authenticate = parsed.commands[0] as UMSAuthenticateRequest
        assertEquals("mobile", authenticate.clientPlatform)
        assertEquals("22.9", authenticate.clientVersion)
        assertTrue(parsed.commands[1] is KeepAliveRequest)
    }
}
