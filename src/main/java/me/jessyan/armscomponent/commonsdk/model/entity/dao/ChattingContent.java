/*
 * greenDAO entity for one chat line in the CHATTING_CONTENT table, handled by ChattingContentDao;
 * id stays null until an insert stores the generated row id, and the all-fields constructor is
 * used when rows are read back.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 语音助手的一条聊天记录，personOrAI 0 为用户，1 为助手
 */
@Entity
public class ChattingContent {
    @Id(autoincrement = true)
    private Long id;
    private String content;
    /**
     * Primitive, so it defaults to 0 (the user) and maps to a NOT NULL column.
     */
    private int personOrAI;
    /**
     * Also primitive: a time that was never set is stored as 0, never NULL.
     */
    private long time;
    /**
     * Both user fields may be null; the DAO then leaves their columns NULL.
     */
    private String userId;
    private String username;

    public ChattingContent(Long id, String content, int personOrAI, long time, String userId,
            String username) {
        this.id = id;
        this.content = content;
        this.personOrAI = personOrAI;
        this.time = time;
        this.userId = userId;
        this.username = username;
    }

    public ChattingContent() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPersonOrAI() {
        return this.personOrAI;
    }

    public void setPersonOrAI(int personOrAI) {
        this.personOrAI = personOrAI;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
