/*
 * Checks the GetURLs exchange between a JsonSocketConnector and a SocketPeer, with IGameService
 * called through the proxy from DynamicProxyServiceFactory. The line the peer reads must carry the
 * request's ID, the URL types in order, and the casino name. The peer then writes a serialized
 * GetURLsResponse, which the connector's event manager hands to the registered handler. tearDown
 * disconnects the connector before closing the peer.
 */
package com.bralevo.casino

import com.bralevo.casino.client.game.proxy.api.IGameService
import com.bralevo.casino.common.types.game.response.GetUrlsResponseUrlWrapper
import com.bralevo.casino.common.types.game.response.UMSGetUrlsInfo
import com.bralevo.casino.gateway.game.messages.GetURLsRequest
import com.bralevo.casino.gateway.game.messages.GetURLsResponse
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.services.proxy.DynamicProxyServiceFactory
import com.bralevo.core.client.socket.json.JsonSocketConnector
import com.bralevo.gateway.protocols.json.GsonMessageSerializer
import com.bralevo.testing.Received
import com.bralevo.testing.SocketPeer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GetUrlsMessagesTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh peer and a connector
     * aimed at that peer's address and port.
     */
    private val peer = SocketPeer()
    private val connector = JsonSocketConnector(peer.address, peer.port)

    @After
    fun tearDown() {
        connector.disconnect()
        peer.close()
    }

    @Test
    fun theGetUrlsRequestCarriesTheTypesAndTheResponseTheUrlOfEach() {
        val responses = Received<GetURLsResponse>()
        // The handler is registered before connect(), so it is in place before any line can
        // arrive.
        connector.eventManager.registerEventHandler(IEventHandler { responses.add(it) }, GetURLsResponse::class.java)
        connector.connect()
        // The connector dials first so that accept() has a connection to take.
        peer.accept()

        DynamicProxyServiceFactory(connector).getServiceImplementation(IGameService::class.java)
            .getURLs(listOf("cashier", "registration"), "casino1", "skin1", "android", "casino", "en", "app")

        val request = JsonParser.parseString(peer.readLine()).asJsonObject
        assertEquals(GetURLsRequest.ID, request["ID"].asInt)
        assertEquals(listOf("cashier", "registration"), request["urlTypeList"].asJsonArray.map { it.asString })
        assertEquals("casino1", request["casinoName"].asString)

        val reply = GetURLsResponse(UMSGetUrlsInfo().apply {
            urlList = listOf(
                GetUrlsResponseUrlWrapper("cashier", "http://127.0.0.1/cashier", 1),
                GetUrlsResponseUrlWrapper("registration", "http://127.0.0.1/register", 2)
            )
        })
        // The reply is the serializer's own output, so the read side is checked against what the
        // write side produces.
        peer.send(GsonMessageSerializer.getInstance().serialize(reply) as String)

        // associate maps each URL type to its URL; a repeated type would keep only its last URL.
        val urls = responses.next().data.urlList.associate { it.urlType to it.url }
        assertEquals(mapOf("cashier" to "http://127.0.0.1/cashier", "registration" to "http://127.0.0.1/register"), urls)
    }
}
