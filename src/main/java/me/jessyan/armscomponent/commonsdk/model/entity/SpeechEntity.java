/*
 * Plain holders for voice assistant data; ChattingContent pairs a line of text with the side it is
 * drawn on.
 */
package me.jessyan.armscomponent.commonsdk.model.entity;

/**
 * 语音助手：聊天记录与帮助中心
 */
public class SpeechEntity {

    /**
     * 一条聊天内容，leftRight 0 显示在左边，1 显示在右边
     */
    public static class ChattingContent {
        private String data;
        /**
         * Defaults to 0, so a line whose side was never set shows on the left.
         */
        private int leftRight;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getLeftRight() {
            return leftRight;
        }

        public void setLeftRight(int leftRight) {
            this.leftRight = leftRight;
        }
    }

    /**
     * 帮助中心条目
     */
    public static class HelpCenter {
    }
}
