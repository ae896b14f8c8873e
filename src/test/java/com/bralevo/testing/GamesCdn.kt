package com.bralevo.testing

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The licensee's games CDN for a test: a folder of game packages served over HTTP on 127.0.0.1. The stand-in
 * config's `${games_cdn}` points at it, so it is made before the app starts.
 */
class GamesCdn(standIns: StandIns) : Closeable {
    private val packages = Files.createTempDirectory("games-cdn").toFile()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val file = File(packages, exchange.requestURI.path)
            if (!file.isFile) {
                exchange.sendResponseHeaders(404, -1)
            } else if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.set("Content-Length", file.length().toString())
                exchange.sendResponseHeaders(200, -1)
            } else {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { it.write(file.readBytes()) }
            }
            exchange.close()
        }
        start()
    }

    init {
        standIns.cdn.setValue("games_cdn", "http://127.0.0.1:${server.address.port}")
    }

    /** A package as `zip -r` writes it: each folder's entry before its files. */
    fun zip(path: String, vararg entries: Pair<String, String?>) {
        val file = File(packages, path).apply { parentFile!!.mkdirs() }
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, text) in entries) {
                zip.putNextEntry(ZipEntry(name))
                text?.let { zip.write(it.toByteArray()) }
                zip.closeEntry()
            }
        }
    }

    /** The packages of the config's NGM games version 1: platform, the game with its [page], and the games info. */
    fun ngmGame(gameId: String, page: String) {
        zip("ngm/1/platforms/examplecasino/platform.zip", "platform.js" to "var platform = 1;")
        zip("ngm/1/$gameId.zip", "$gameId/" to null, "$gameId/index.html" to page)
        zip("ngm/1/platforms/games_info.zip", "games_info.json" to "{}")
    }

    override fun close() {
        server.stop(0)
        packages.deleteRecursively()
    }
}
