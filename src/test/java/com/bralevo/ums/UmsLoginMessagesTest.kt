/*
 * Talks to a local SocketPeer through a JsonSocketConnector to check how UMS gateway messages go
 * out and come back as JSON lines. Incoming messages reach the test through event handlers
 * registered per message type, which add them to a Received queue that each test reads with
 * next(). The connector must connect and the peer accept before anything is written or sent.
 * tearDown disconnects the connector before closing the peer. Two tests only check the masked text
 * of a message's toString.
 */
package com.bralevo.ums

import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.services.proxy.DynamicProxyServiceFactory
import com.bralevo.core.client.socket.json.JsonSocketConnector
import com.bralevo.core.messages.api.Message
import com.bralevo.gateway.protocols.json.GsonMessageSerializer
import com.bralevo.middle.ums.message.UmsLoginByTokenResponse
import com.bralevo.testing.Received
import com.bralevo.testing.SocketPeer
import com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.ums.common.types.authentication.response.LoginResponseInfo
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginRequest
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ValidateOnlineForgotPasswordSessionRequest
import com.bralevo.ums.gateway.registration.messages.UMSGW_CompleteForgotEmailRequest
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UmsLoginMessagesTest {

    private val peer = SocketPeer()
    private val connector = JsonSocketConnector(peer.address, peer.port)
    private val replies = Received<Message>()

    @After
    fun tearDown() {
        connector.disconnect()
        peer.close()
    }

    /**
     * Registers handlers for both the success and the error response before connecting, so
     * whichever one the peer sends is queued. The login call goes through the proxy built for
     * IAuthenticationService. The test then plays the server: it reads the request line, checks
     * its fields, and answers by the password, with success for secret and error 7 for anything
     * else.
     */
    private fun login(password: String): Message {
        connector.eventManager.registerEventHandler(IEventHandler { replies.add(it) }, UMSGW_UMSLoginResponse::class.java)
        connector.eventManager.registerEventHandler(IEventHandler { replies.add(it) }, UMSGW_UMSLoginErrorResponse::class.java)
        connector.connect()
        peer.accept()
        DynamicProxyServiceFactory(connector).getServiceImplementation(IAuthenticationService::class.java)
            .login("player1", password, "android", "casino", "22.9", 1, "en", "casino1", "device-1", 0,
                "mobile", "app", "webview", "Android", "15", null, null, null, "phone", false)

        // Each message is one JSON object per line, whose type is given by its numeric ID field.
        val request = JsonParser.parseString(peer.readLine()).asJsonObject
        assertEquals(UMSGW_UMSLoginRequest.ID, request["ID"].asInt)
        assertEquals("player1", request["userName"].asString)
        assertEquals(password, request["password"].asString)
        assertEquals("casino1", request["casinoName"].asString)

        val reply = if (password == "secret") {
            UMSGW_UMSLoginResponse().apply {
                data = LoginResponseInfo().apply { sessionToken = "session-1"; username = "player1"; currencyCode = "EUR" }
            }
        } else {
            UMSGW_UMSLoginErrorResponse().apply { data = OGPBaseUmsgwError(7, "Wrong user name or password") }
        }
        // The reply is serialized by the same Gson serializer and sent as one line.
        peer.send(GsonMessageSerializer.getInstance().serialize(reply) as String)
        // Returns the first message a handler queued.
        return replies.next()
    }

    @Test
    fun theLoginRequestGoesOutWithItsFieldsAndTheResponseComesBackWithItsData() {
        val response = login("secret")

        assertTrue(response is UMSGW_UMSLoginResponse)
        val info = (response as UMSGW_UMSLoginResponse).data
        assertEquals("session-1", info.sessionToken)
        assertEquals("player1", info.username)
        assertEquals("EUR", info.currencyCode)
    }

    @Test
    fun aWrongPasswordIsAnsweredByTheErrorResponseWithTheServersMessage() {
        val response = login("wrong")

        assertTrue(response is UMSGW_UMSLoginErrorResponse)
        val error = (response as UMSGW_UMSLoginErrorResponse).data
        assertEquals(7, error.errorCode)
        assertEquals("Wrong user name or password", error.errorMessage)
    }

    @Test
    fun aLoginResponseReadAsTheAppReadsItShowsItsSessionTokenMaskedInItsText() {
        // The app's network reads UMS login responses as UmsLoginByTokenResponse; the connector logs each one by its text.
        connector.resolver.addType(UmsLoginByTokenResponse::class.java)
        // Only the app's type has a handler, so the login response must arrive as
        // UmsLoginByTokenResponse for next() to return it.
        connector.eventManager.registerEventHandler(IEventHandler { replies.add(it) }, UmsLoginByTokenResponse::class.java)
        connector.connect()
        peer.accept()
        val reply = UMSGW_UMSLoginResponse().apply {
            data = LoginResponseInfo().apply { sessionToken = "session-token-1"; username = "player1"; currencyCode = "EUR" }
        }
        peer.send(GsonMessageSerializer.getInstance().serialize(reply) as String)

        val response = replies.next() as UmsLoginByTokenResponse
        assertEquals("session-token-1", response.data.sessionToken)
        // For session-token-1, the text keeps the first three and the last three characters around
        // three stars, ses***n-1. Both the message's toString and its data's toString are checked
        // not to show the whole token.
        assertTrue(response.toString(), response.toString().contains("ses***n-1"))
        assertFalse(response.toString(), response.toString().contains("session-token-1"))
        assertFalse(response.data.toString(), response.data.toString().contains("session-token-1"))
    }

    @Test
    fun aForgotEmailCompletionRequestShowsItsPinMaskedInItsText() {
        val request = UMSGW_CompleteForgotEmailRequest().apply { userName = "player1"; casinoName = "casino1"; pin = "482913"; token = "token-12345" }

        // The six-digit pin is expected to appear as *6*, and never as its digits.
        assertTrue(request.toString(), request.toString().contains("pin=*6*"))
        assertFalse(request.toString(), request.toString().contains("482913"))
    }

    @Test
    fun aForgotPasswordSessionRequestBuiltWithACorrelationIdGoesOutWithIt() {
        connector.connect()
        peer.accept()
        // Written straight to the connector without a proxy; the first constructor argument, 7, is
        // the correlation id.
        connector.write(UMSGW_ValidateOnlineForgotPasswordSessionRequest(7, "blue", "n3wSecret", "player1", "casino1", "session-1", "player1@example.invalid"))

        val request = JsonParser.parseString(peer.readLine()).asJsonObject
        assertEquals(UMSGW_ValidateOnlineForgotPasswordSessionRequest.ID, request["ID"].asInt)
        // The id goes out as the JSON string "7", not as a number.
        assertEquals("7", request["correlationId"].asString)
        assertEquals("player1", request["userName"].asString)
    }
}
