// Stand-in for the plug-in update server (not served anywhere): the JDK's HTTP server on the loopback address,
// serving the plug-in index (plugins.json) and the package files it holds under update-server/.
package com.taltetia.core.update

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object UpdateServer {
    /** Port 0 takes a free one: read it from the server's address. */
    fun start(port: Int = 0): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                val file = UpdateServer::class.java.getResourceAsStream("/update-server" + exchange.requestURI.path)
                    ?.use { it.readBytes() }
                exchange.sendResponseHeaders(if (file == null) 404 else 200, file?.size?.toLong() ?: -1)
                exchange.responseBody.use { out -> file?.let(out::write) }
            }
            start()
        }
}
