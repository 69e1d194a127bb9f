/*
 * greenDAO entity for one past search in the HISTORY_SEARCH table, handled by HistorySearchDao;
 * the history text is unique across rows and date is a required number.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 历史搜索记录，同一标题只保留一条（insertOrReplace 时按 history 替换）
 */
@Entity
public class HistorySearch {
    @Id(autoincrement = true)
    private Long id;
    /**
     * A plain insert of text that is already stored fails on the UNIQUE column, while SQLite
     * allows many rows with null here.
     */
    @Unique
    private String history;
    private long date;

    public HistorySearch(Long id, String history, long date) {
        this.id = id;
        this.history = history;
        this.date = date;
    }

    public HistorySearch() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistory() {
        return this.history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
