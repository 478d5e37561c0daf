/*
 * Starts the application on a random port and talks to it over real HTTP and a real WebSocket. A
 * signed-in page request yields a session cookie, which is sent with the token cookie on the
 * socket handshake. The test then sends one message and waits for the server's greeting. A second
 * test only asks the SockJS endpoint for its info document.
 */
package com.altelio.laser.controller.websocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altelio.laser.controller.WebRequests;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketHttpHeaders;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * /web/websocket/mes.json (ChatSocket registered by MyWebSocketConfig): a signed-in browser's session is carried into
 * the socket by HandIntercepter, and the handler greets the client it registers; /web/websocket/sockjs.json is its
 * SockJS twin.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ChatSocketTest {

    /**
     * Filled with the port the embedded server bound to; every url here is built from it.
     */
    @LocalServerPort
    private int port;

    @Test
    void signedInClientIsGreeted() throws Exception {
        HttpHeaders headers = new HttpHeaders();
        headers.add("Cookie", "saas-token-laser=" + WebRequests.SEEDED_TOKEN);
        headers.add("User-Agent", "Mozilla/5.0");
        ResponseEntity<String> page = new RestTemplate().postForEntity("http://localhost:" + port
                + "/web/mns/mnsconfig/queryMnsconfigPage.json", new HttpEntity<Void>(headers), String.class);
        // Keeps only the name=value pair before the first ';', dropping attributes such as Path,
        // so it can go back in a Cookie header; if the page answers with no Set-Cookie, getFirst
        // gives null and this line throws.
        String sessionCookie = page.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0];

        // Handler callbacks run on a WebSocket client thread, so a blocking queue hands each
        // payload to the test thread.
        BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
        WebSocketHttpHeaders socketHeaders = new WebSocketHttpHeaders();
        // Both cookies share one Cookie header, separated by "; ".
        socketHeaders.add("Cookie", sessionCookie + "; saas-token-laser=" + WebRequests.SEEDED_TOKEN);
        WebSocketSession session = new StandardWebSocketClient().doHandshake(new TextWebSocketHandler() {
            @Override
            protected void handleTextMessage(WebSocketSession s, TextMessage message) {
                answers.add(message.getPayload());
            }
        }, socketHeaders, URI.create("ws://localhost:" + port + "/web/websocket/mes.json")).get(5, TimeUnit.SECONDS);
        // Anything the server sends, before or after this message, lands in the queue; poll gives
        // null after five silent seconds, which fails the assertion.
        session.sendMessage(new TextMessage("hello"));
        assertEquals("服务器连接成功", answers.poll(5, TimeUnit.SECONDS));
        session.close();
    }

    @Test
    void sockJsTwinAnswersItsInfo() {
        String info = new RestTemplate().getForObject("http://localhost:" + port + "/web/websocket/sockjs.json/info", String.class);
        // The second argument is the failure message, so a failing run prints the whole info body.
        assertTrue(info.contains("\"websocket\":true"), info);
    }
}
