/*
 * Immutable event that carries a message type and a pair of credentials. All three fields are
 * final and are set only by the constructor, so one message can be handed to several receivers
 * unchanged.
 */
package com.zalmelix.module_app.viewModel.login;

import com.zalmelix.module_app.enums.MessageType;

/**
 * 上位机（PC）发来的登录消息，经 EventBus 发给 LoginViewModel 和 MainViewModel。
 * messageType 为 MessageType.UppLogin（5）时按 userName/password 登录。
 */
public class UpperLoginMessage {
    /**
     * The annotation limits messageType to the values declared in MessageType.MessageTypeInDef.
     */
    @MessageType.MessageTypeInDef
    private final int messageType;
    private final String userName;
    private final String password;

    public UpperLoginMessage(@MessageType.MessageTypeInDef int messageType, String userName, String password) {
        this.messageType = messageType;
        this.userName = userName;
        this.password = password;
    }

    @MessageType.MessageTypeInDef
    public int getMessageType() {
        return messageType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
