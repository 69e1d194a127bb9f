/*
 * Holds one chat message for display: text content, a numeric type, a local file path, an image
 * URL, a header, a time string, a voice length as a long and a message id, each with a plain
 * getter and setter. toString joins every field into one line for logging.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * 消息
 */

public class MessageInfoVo {

    private String content;
    /**
     * type and sendState are bare ints that read 0 until set. This class defines no constants for
     * them, so their meaning lives with the code that sets them.
     */
    private int type;
    private String filepath;
    private int sendState; // 发送状态
    private String time;
    private String header;
    private String imageUrl;
    private long voiceTime; // 语音时长
    private String msgId; // 消息id

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * The content field is printed under the label title, so a log search for the message text
     * should look for title=. Null fields print as the word null.
     */
    @Override
    public String toString() {
        return "MessageInfoVo{" +
                "type=" + type +
                ", title='" + content + '\'' +
                ", filepath='" + filepath + '\'' +
                ", sendState=" + sendState +
                ", time='" + time + '\'' +
                ", header='" + header + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", voiceTime=" + voiceTime +
                ", msgId=\'" + msgId + '\'' +
                '}';
    }
}
