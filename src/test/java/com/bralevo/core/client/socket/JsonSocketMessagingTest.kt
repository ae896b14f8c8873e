package com.bralevo.core.client.socket

import com.bralevo.core.client.api.ErrorEvent
import com.bralevo.core.client.api.IConnector
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.services.proxy.DynamicProxyServiceFactory
import com.bralevo.core.client.socket.json.JsonSocketConnector
import com.bralevo.gateway.protocols.json.GsonMessageSerializer
import com.bralevo.system.common.types.api.security.authentication.ServerTimeInfo
import com.bralevo.system.gateway.security.authentication.ILoginService
import com.bralevo.system.gateway.security.authentication.messages.ServerTimeResponse
import com.bralevo.system.gateway.security.authentication.messages.galaxy.LoginWithTokenUmsRequest
import com.bralevo.testing.Received
import com.bralevo.testing.SocketPeer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonSocketMessagingTest {

    private val peer = SocketPeer()
    private val connector = JsonSocketConnector(peer.address, peer.port)

    @After
    fun tearDown() {
        connector.disconnect()
        peer.close()
    }

    private fun connect() {
        connector.connect()
        peer.accept()
    }

    @Test
    fun aMessageWrittenByTheSerializerIsFramedAndReadBackIntoItsClass() {
        connector.resolver.addType(ServerTimeResponse::class.java)
        val received = Received<ServerTimeResponse>()
        connector.eventManager.registerEventHandler(IEventHandler { received.add(it) }, ServerTimeResponse::class.java)
        connect()

        val sent = ServerTimeResponse().apply {
            serverTimeInfo = ServerTimeInfo().apply { time = "2026-12-13 20:00:00"; timeZone = 60 }
        }
        val line = GsonMessageSerializer.getInstance().serialize(sent) as String
        assertEquals(ServerTimeResponse.ID, JsonParser.parseString(line).asJsonObject["ID"].asInt)
        // Two messages in one write: the framer splits them at the line ends.
        peer.send(line + "\r\n" + line)

        repeat(2) {
            val response = received.next()
            assertEquals("2026-12-13 20:00:00", response.serverTimeInfo.time)
            assertEquals(60, response.serverTimeInfo.timeZone)
        }
    }

    @Test
    fun aServiceCallIsWrittenAsTheRequestItsAnnotationsName() {
        connect()
        val service = DynamicProxyServiceFactory(connector).getServiceImplementation(ILoginService::class.java)

        service.loginByToken("player1", "token-1", "android", "casino", "22.9", 1, "en", "casino1", "phone",
            true, "device-1", "mobile", "app", "webview", "Android", "15")

        val json = JsonParser.parseString(peer.readLine()).asJsonObject
        assertEquals(LoginWithTokenUmsRequest.ID, json["ID"].asInt)
        assertEquals("player1", json["userName"].asString)
        assertEquals("token-1", json["sessionToken"].asString)
        assertEquals(true, json["waitingMessages"].asBoolean)
        // The service's @ResolverTypes are registered with the connector's resolver.
        assertTrue(connector.resolver.contains(LoginWithTokenUmsRequest.ID))
    }

    @Test
    fun aLineWithAnUnknownIdIsReportedAsAnErrorEvent() {
        val errors = Received<ErrorEvent>()
        connector.eventManager.registerEventHandler(IEventHandler { errors.add(it) }, ErrorEvent::class.java)
        connect()

        peer.send("""{"ID":987654321}""")

        assertTrue(errors.next().cause.message!!.contains("987654321"))
    }

    @Test
    fun theConnectorIsOpenOnceConnectedAndClosedOnceDisconnected() {
        connect()
        assertEquals(IConnector.State.OPEN, connector.state)

        connector.disconnect()
        assertEquals(IConnector.State.CLOSED, connector.state)
    }
}
