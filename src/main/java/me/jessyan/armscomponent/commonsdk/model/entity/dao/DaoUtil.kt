/*
 * A single shared object that stores and reads app data through the greenDAO session held by
 * GlobalConfiguration. It covers chat messages, card ids, search history, countries and a
 * key-value table of strings. Objects are kept in the key-value table as FastJson strings under
 * their class name, and set/get are the base that the splash index, the not-loop id list and
 * putObject/getObject are built on. A separate in-memory map holds objects for the life of the
 * process only. Chat rows are tagged with the current user from PreferenceUtils when written and
 * filtered by that user when read.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao

import android.text.TextUtils
import com.alipay.mobile.framework.service.common.TaskScheduleService
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.SpeechEntity
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.ThreadUtils
import timber.log.Timber

object DaoUtil {

    /**
     * Stamps the row with the current time and with the user id and username that PreferenceUtils
     * reports at the moment of the call.
     */
    fun insert(mChattingContent: String, personOrAI: Int) {
        val chattingContentDao = GlobalConfiguration.daoSession.chattingContentDao
        val chattingContent = ChattingContent()
        chattingContent.content = mChattingContent
        chattingContent.personOrAI = personOrAI
        chattingContent.time = System.currentTimeMillis()
        chattingContent.userId = PreferenceUtils.getUserId2()
        chattingContent.username = PreferenceUtils.getUsername2()
        chattingContentDao.insert(chattingContent)
    }

    /**
     * Returns null rather than an empty list when the current user has no rows.
     */
    fun query(): MutableList<SpeechEntity.ChattingContent>? {
        val list = GlobalConfiguration.daoSession
            .chattingContentDao
            .queryBuilder().where(ChattingContentDao.Properties.UserId.eq(PreferenceUtils.getUserId2()))
            .list()
        val chattingContentList:MutableList<SpeechEntity.ChattingContent> = mutableListOf()
        if (list != null && list.size > 0) {
            for (chattingContent in list) {
                val chattingContentUi = SpeechEntity.ChattingContent()
                chattingContentUi.data = chattingContent.content
                // A personOrAI of 0 maps to leftRight 1 and 1 maps to 0; any other value leaves
                // leftRight at whatever default SpeechEntity.ChattingContent gives it.
                if (chattingContent.personOrAI == 0) {
                    chattingContentUi.leftRight = 1
                } else if (chattingContent.personOrAI == 1) {
                    chattingContentUi.leftRight = 0
                }
                chattingContentList.add(chattingContentUi)
            }
            return chattingContentList
        }
        return null
    }


    /**
     * Returns null both when there are no card ids and when the dao or any step of the query chain
     * is null.
     */
    fun queryCardId(): MutableList<CardId>? {
        if (GlobalConfiguration.daoSession.cardIdDao!=null) {
            val list:MutableList<CardId>? = GlobalConfiguration.daoSession
                .cardIdDao?.queryBuilder()?.build()?.list()
            if (list!=null && list.size>0) {
                return list
            }
        }
        return null
    }

    /**
     * Unlike query, this has no user filter, so it removes the chat rows of every user.
     */
    fun deleteAll() {
        GlobalConfiguration.daoSession.chattingContentDao.deleteAll()
    }


    //历史搜索记录
    fun deleteHistory() {
        GlobalConfiguration.daoSession.historySearchDao.deleteAll()
    }

    fun setHistory(historyTitle: String) {
        if (TextUtils.isEmpty(historyTitle)) return
        val historySearch = HistorySearch()
        historySearch.history = historyTitle
        historySearch.date = System.currentTimeMillis()

        GlobalConfiguration.daoSession.historySearchDao.insertOrReplaceInTx(historySearch)
    }

    /**
     * Newest first by date; with 12 stored records, subList(0, 9) returns the 9 newest, while with
     * 7 records all 7 are returned.
     */
    fun getHistoryList(): List<String> {
        val historyTitleList = GlobalConfiguration.daoSession.historySearchDao.queryBuilder()
                .orderDesc(HistorySearchDao.Properties.Date)
                .list()
        val list = ArrayList<String>(10)
        for (historySearch in historyTitleList) {
            list.add(historySearch.history)
        }
        if (list.size >= 10) {
            return list.subList(0, 9)
        }
        return list

    }

    /**
     * A null countryDao skips the write; the whole list is inserted or replaced in one
     * transaction.
     */
    fun setCountryData(countryBeanList: List<Country>) {
        val countryDao = GlobalConfiguration.daoSession.countryDao
        countryDao?.apply {
            countryDao.insertOrReplaceInTx(countryBeanList)
        }
    }

    /**
     * Matches countryName as a substring of the Cn column, so an empty name matches every row.
     */
    fun getCountryData(countryName: String): MutableList<Country> {
        return GlobalConfiguration.daoSession
                .countryDao
                .queryBuilder()
                .where(CountryDao.Properties.Cn.like("%$countryName%"))
                .build()
                .list()
    }

    //判断在表数据 在有数据的情况下也要更新tableName 判断表是否有数据，如果有就删除 目的：就是更新表数据
    fun isNeedAddCountry(): Boolean {
        val countryDao = GlobalConfiguration.daoSession.countryDao
        // A count equal to countryCount leaves the table as it is; any other count, larger or
        // smaller, clears the table and returns true so the caller can insert again.
        val countryDaoCount = countryDao.count()
        // 表里面的总数，如果和国家总数一样，就不用更新
        val countryCount = 249
        if (countryDaoCount.toInt() == countryCount) {
            // 不需要添加数据
            return false
        } else {
            // 需要添加数据 先删除里面的数据
            countryDao.deleteAll()
            return true
        }
    }

    /**
     * 根据KEY删除数据
     */
    fun clear(key: String): String {
        val query = GlobalConfiguration.daoSession.simplyObjectDao
                .queryBuilder()
                .where(SimplyObjectDao.Properties.Key.eq(key))
                .buildDelete()
        // Returns "0" once the delete has run and "1" only when no delete query was built.
        return if (query != null) {
            query.executeDeleteWithoutDetachingEntities()
            "0"
        } else {
            "1"
        }

    }

    /**
     * 数据库存取数据
     */
    operator fun set(key: String, value: String) {
        // The insertOrReplace is passed as a lambda to ThreadUtils.execute2 with URGENT type,
        // instead of being run directly inside this method.
        ThreadUtils
            .getInstance()
            .execute2(TaskScheduleService.ScheduleType.URGENT) {
                GlobalConfiguration.daoSession.simplyObjectDao.insertOrReplace(SimplyObject(key, value))
            }
    }

    /**
     * A two-argument call resolves to the operator set above, because Kotlin prefers the overload
     * that needs no default argument; this one runs runnable after the write, inside the same
     * lambda.
     */
    fun set(key: String, value: String, runnable: Runnable? = null) {
        ThreadUtils
            .getInstance()
            .execute2(TaskScheduleService.ScheduleType.URGENT) {
                GlobalConfiguration.daoSession.simplyObjectDao.insertOrReplace(SimplyObject(key, value))
                runnable?.run()
            }
    }

    operator fun get(key: String): String? {
        // With no row for the key, the elvis operator returns null.
        val entity = GlobalConfiguration.daoSession.simplyObjectDao.queryBuilder().where(SimplyObjectDao.Properties.Key.eq(key)).unique()
                ?: return null
        return entity.value
    }

    fun setNotLoopId(id: String) {
        // This is a read-append-write of the whole list. Duplicate ids are appended again, and the
        // final write is made on the same background thread before the lock is released.
        Schedulers.io().scheduleDirect {
            // The lock is the DaoUtil object itself, so concurrent setNotLoopId calls do not
            // interleave their read-append-write.
            synchronized(this) {
                val notLoopIdList: MutableList<String> = this.notLoopIdList
                notLoopIdList.add(id)
                GlobalConfiguration.daoSession.simplyObjectDao.insertOrReplace(SimplyObject("notLoopList", FastJsonUtils.instance.toJsonString(notLoopIdList)))
            }
        }
    }

    /**
     * Reads and parses the stored JSON on every access, so each call returns a new list; an absent
     * key gives an empty list.
     */
    val notLoopIdList: MutableList<String>
        get() {
            val s = DaoUtil.get("notLoopList")
            return if (s == null) mutableListOf<String>() else FastJsonUtils.instance.parseList(s, String::class.java)
        }

    fun setSplashIndex(index: Int) {
        DaoUtil.set("splashIndex", index.toString())
    }

    fun getSplashIndex(): Int {
        val s = DaoUtil.get("splashIndex")
        // Returns -1 when the index has never been stored; a stored value that is not a number
        // makes toInt throw.
        return if (s == null) -1 else s.toInt()
    }

    /**
     * 获取数据 fastjson
     */
    fun <T:Any> getObject(clazz: Class<T>): T? {
        // Any exception from the lookup or the parsing is turned into null, so a missing key and
        // corrupt JSON give the same result.
        return try {
            val cacheString: String? = DaoUtil.get(clazz.name)
            FastJsonUtils.instance.parseObject2(cacheString, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun <T:Any> getArrayObject(clazz: Class<T>): MutableList<T>? {
        return try {
            val cacheString: String? = DaoUtil.get(clazz.name)
            FastJsonUtils.instance.parseList(cacheString, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Held only in memory, created on first use and keyed by class name or a caller's string;
     * nothing in it reaches the database.
     */
    private val fixedCacheMap: HashMap<String?, Any?> by lazy { HashMap<String?, Any?>() }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCache(clazz: Class<T> ?): T? {
        // The cast is unchecked, so a value stored under the same class name but of another type
        // fails only where the caller uses it.
        return getCache(clazz?.name) as T?
    }

    fun putCache(clazz: Class<*> ?, obj: Any?) {
        clazz?.let { putCache(it.name, obj) }
    }

    fun <T> putObject(clazz: Class<T>, t: T) {
        try {
            // Errors from serialization are swallowed, so a failed write leaves the earlier stored
            // value unchanged.
            DaoUtil.set(clazz.name, FastJsonUtils.instance.toJsonString(t))
        } catch (e: Exception) {
        }

    }
    fun <T> putObject(clazz: Class<T>, t: List<T>) {
        try {
            DaoUtil.set(clazz.name, FastJsonUtils.instance.toJsonString(t))
        } catch (e: Exception) {
        }

    }

    fun getCache(key: String?): Any? {
        // A null or empty key returns null without looking in the map.
        if (!TextUtils.isEmpty(key))
            return fixedCacheMap[key]
        else
            return null
    }
    fun putCache(key: String, obj: Any?) {
        // An empty key is ignored, so nothing is ever stored under "".
        if (fixedCacheMap != null && !TextUtils.isEmpty(key))
            fixedCacheMap[key] = obj
    }

    fun toString(inputStream: InputStream): String {
        // Decodes with the UTF-8 charset by default.
        return toString(inputStream, "utf-8")//default UTF8 ,may be GBK ,enjoy
    }

    fun toString(inputStream: InputStream, encode: String): String {
        val sb = StringBuilder()
        try {
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, encode))
            while (true) {
                val line = bufferedReader.readLine()
                if (line != null) {
                    // A newline is appended after every line, including the last, so input "a\nb"
                    // comes back as "a\nb\n".
                    sb.append(line).append("\n")
                } else {
                    bufferedReader.close()
                    inputStream.close()
                    break
                }
            }
        } catch (t: IOException) {
            // On a read error the text gathered so far is still returned, and the finally block
            // closes the stream.
            Timber.e(t, "")
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }

        return sb.toString()
    }

}
