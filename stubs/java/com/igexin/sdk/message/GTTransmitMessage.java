// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTTransmitMessage (not served by any registry): a pass-through message and its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {

    private String taskId;
    private String messageId;
    private byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
