package com.welvovel.gameon.util;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The app's one socket.io connection (chat), made on first use against the same server as
 * RetrofitClient (system properties gameon.api.scheme and gameon.api.host), unless
 * gameon.socket.url names another address. Without a server it just keeps retrying in the
 * background.
 */
public class SocketProvider {

    private static Socket socket;

    /**
     * Synchronized so that two threads cannot each create a connection on first use.
     */
    public static synchronized Socket getSocket() {
        if (socket == null) {
            try {
                socket = IO.socket(System.getProperty("gameon.socket.url",
                        System.getProperty("gameon.api.scheme", "https") + "://"
                                + System.getProperty("gameon.api.host", "api.esports-host.example")));
            } catch (URISyntaxException e) {
                // A malformed address is a setup error, so it fails at once as an unchecked
                // exception.
                throw new IllegalArgumentException(e);
            }
            // connect() returns at once, so callers may get the socket before it has connected.
            socket.connect();
        }
        return socket;
    }
}
