/*
 * Spring configuration that turns on MVC and WebSocket support and maps the chat handler on two
 * paths. Each handshake passes through a HandIntercepter first. The second path also adds SockJS
 * fallback transports for clients that cannot open a native WebSocket.
 */
package com.altelio.laser.controller.wesocket.controller;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;
import org.springframework.web.socket.server.HandshakeInterceptor;

@Configuration  
@EnableWebMvc
@EnableWebSocket
public class MyWebSocketConfig  extends WebMvcConfigurerAdapter  implements WebSocketConfigurer{

    @Override
    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
        registry.addHandler(myWebSocketHandler(), new String[]{"/web/websocket/mes.json"}).addInterceptors(new HandshakeInterceptor[]{new HandIntercepter()});
        registry.addHandler(myWebSocketHandler(), new String[]{"/web/websocket/sockjs.json"}).addInterceptors(new HandshakeInterceptor[]{new HandIntercepter()}).withSockJS();
    }

    @Bean
    public WebSocketHandler myWebSocketHandler(){
        return new ChatSocket();
    }
}
