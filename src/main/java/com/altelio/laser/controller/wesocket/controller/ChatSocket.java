/*
 * Keeps a registry of open WebSocket sessions keyed by a client id built from the user session
 * stored in the connection attributes, and pushes text messages to one user or to every user.
 * Spring calls afterConnectionEstablished to register a session and afterConnectionClosed to drop
 * it. The send methods read the same static map, so every instance sees every registered
 * connection. Incoming messages and transport errors are only printed.
 */
package com.altelio.laser.controller.wesocket.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.interceptor.service.BaseInterUtil;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.WebSocketMessage;
import org.springframework.web.socket.WebSocketSession;

public class ChatSocket extends SpringmvcController implements WebSocketHandler {
    
    @Override
    protected String getContext() {
        return "websocket";
    }

    /**
     * Static and concurrent, so connect, close and send calls on different threads share one
     * registry.
     */
    private static final Map<String, WebSocketSession> users;

    static {
        users = new ConcurrentHashMap<String, WebSocketSession>();
    }

    /**
     * 关闭浏览器后，断开连接
     */
    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus closeStatus) throws Exception {
        if (null == session) {
            return;
        }
        // Removes the entry only while it still maps to this session, so a newer session for the
        // same id stays registered.
        String username = this.getClientId(session);
        if (username != null) {
            users.remove(username, session);
            session.sendMessage(new TextMessage("服务器断开成功"));
        }
    }

    @Override
    public void afterConnectionEstablished(WebSocketSession session) throws Exception {
        if (null == session) {
            return;
        }
        // A connection whose id resolves to null is never registered, so no send method can reach
        // it.
        String username = this.getClientId(session);
        if (username != null) {
            // A second connection with the same id replaces the first in the map; the older
            // session stays open but can no longer be addressed.
            users.put(username, session);
            session.sendMessage(new TextMessage("服务器连接成功"));
        }
    }

    /**
     * Builds the id as userCode + "-" + tenantCode; for example, user code A7 with tenant T2 gives
     * "A7-T2". A missing attribute, or any exception such as a failed cast, yields null.
     */
    private String getClientId(WebSocketSession session) {
        try {
            UserSession userSession=(UserSession) session.getAttributes().get(BaseInterUtil.SESSION_KEY);
            if(null==userSession){
                return null;
            }
            return String.valueOf(userSession.getUserCode()+"-"+userSession.getTenantCode());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void handleMessage(WebSocketSession session, WebSocketMessage<?> message) throws Exception {
        System.out.println("==" + session.getAttributes() + "=" + message);
    }

    @Override
    public void handleTransportError(WebSocketSession session, Throwable exception) throws Exception {
        System.out.println("==" + session + "=" + exception);
    }

    @Override
    public boolean supportsPartialMessages() {
        System.out.println("==");
        // Returning true lets Spring hand large messages to handleMessage in parts.
        return true;
    }
    /**
     * 
     *  sendMessageToUser：发送消息给指定用户
     */
    public boolean sendMessageToUser(String clientId, TextMessage message) {
        if(null==message || null==users){
            return false;
        }
        // An id that was never registered, or was already removed, yields null and the method
        // returns false.
        WebSocketSession session= users.get(clientId);
        if(session==null){
            return false;
        }
        // A closed session can still be in the map, and it is reported as a failure without being
        // removed.
        if(!session.isOpen()){
            return false;
        }
        try {
            session.sendMessage(message);
            return  true;
        } catch (IOException e) {
            return  false;
        }
    }
    
    public boolean sendMessageToAllUsers(TextMessage message) {
        if(null==message || null==users){
            return false;
        }
        boolean allSendSuccess = true;

        // The key set is a live, weakly consistent view: ids added or removed during the loop may
        // or may not be visited, and no ConcurrentModificationException is thrown.
        Set<String> clientIds = users.keySet();
        WebSocketSession session = null;
        for (String clientId : clientIds) {
            try {
                session = users.get(clientId);
                if(null!=session){
                    if (session.isOpen()) {
                        session.sendMessage(message);
                    }
                }else{
                    // An id whose entry vanished after it was read from the key set ends the
                    // broadcast here, and the remaining ids are not sent to.
                    return false;
                }
            } catch (IOException e) {
                // A failed send marks the result false, but the loop goes on to the other
                // sessions.
                allSendSuccess = false;
            }
        }

        return allSendSuccess;
    }

}
