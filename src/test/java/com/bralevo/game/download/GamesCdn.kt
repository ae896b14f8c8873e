/*
 * Serves a temporary directory over HTTP on the loopback address, at a port the system picks. zip
 * writes packages into the directory, and each request is answered from whatever file is there at
 * that moment. close stops the server and deletes the directory.
 */
package com.bralevo.game.download

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The licensee's games CDN: a folder of game packages served over HTTP. */
class GamesCdn : Closeable {

    private val packages = Files.createTempDirectory("games-cdn").toFile()
    /**
     * Port 0 lets the system choose a free port, which baseUrl reads back; a backlog of 0 means
     * the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val file = File(packages, exchange.requestURI.path)
            if (!file.isFile) {
                exchange.sendResponseHeaders(404, -1)
            } else if (exchange.requestMethod == "HEAD") {
                // HEAD reports the size in Content-Length but sends no body, which the -1 length
                // tells sendResponseHeaders.
                exchange.responseHeaders.set("Content-Length", file.length().toString())
                exchange.sendResponseHeaders(200, -1)
            } else {
                // The declared length equals the bytes written: a 120-byte zip is declared and
                // sent as 120 bytes.
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { it.write(file.readBytes()) }
            }
            exchange.close()
        }
        start()
    }

    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    /** A package of the given entries, in their order; an entry with no text is a folder's. */
    fun zip(path: String, vararg entries: Pair<String, String?>) {
        val file = File(packages, path).apply { parentFile!!.mkdirs() }
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, text) in entries) {
                zip.putNextEntry(ZipEntry(name))
                // A null text leaves the entry empty; with a name ending in a slash, that is how
                // zip tools mark a folder.
                text?.let { zip.write(it.toByteArray()) }
                zip.closeEntry()
            }
        }
    }

    override fun close() {
        server.stop(0)
        packages.deleteRecursively()
    }
}
