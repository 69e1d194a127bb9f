/*
 * Turns a content Uri served by a FileProvider back into a file-system path, then escapes
 * URL-special characters in it. getFPUriToPath scans the providers of installed packages for one
 * whose authority starts the Uri's authority and whose class is androidx FileProvider. It then
 * reflectively calls FileProvider's internal path strategy to get the File. Any failure, such as
 * no match, a reflection error or a null authority, ends in null. replace can also be used alone
 * on any path.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * FileProvider获取真实路径
 */
object GetRealPath {

    /**
     * 解析Uri获取FileProvider的真实路径
     * @param context 上下文对象
     * @param uri uri资源
     * @return 路径
     */
    fun getFPUriToPath(context: Context, uri: Uri): String? {
        try {
            // Lists every installed package with its providers, so the Uri can be matched
            // whichever app serves it.
            val packs = context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
            val fileProviderClassName = FileProvider::class.java.name
            for (pack in packs) {
                val providers = pack.providers
                if (providers != null) {
                    for (provider in providers) {
                        // This is a prefix match, so a provider authority matches any Uri
                        // authority that begins with it. A null authority throws here and the
                        // outer catch returns null.
                        if (uri.authority!!.startsWith(provider.authority)) {
                            // Compared ignoring case against FileProvider's class name. A subclass
                            // with another name is not matched.
                            if (provider.name.equals(fileProviderClassName, ignoreCase = true)) {
                                val fileProviderClass = FileProvider::class.java
                                try {
                                    val getPathStrategy: Method
                                    // getPathStrategy is a private static method, so it must be
                                    // made accessible. It is invoked with a null receiver and the
                                    // Uri's authority.
                                    getPathStrategy = fileProviderClass.getDeclaredMethod("getPathStrategy", Context::class.java, String::class.java)
                                    getPathStrategy.isAccessible = true

                                    val invoke = getPathStrategy.invoke(null, context, uri.authority)
                                    // PathStrategy is a nested type, named with a dollar sign
                                    // after the outer class name.
                                    val tInvokeClass = Class.forName(fileProviderClass.name + "\$PathStrategy")

                                    val getFileForUri = tInvokeClass.getDeclaredMethod("getFileForUri", Uri::class.java)
                                    getFileForUri.isAccessible = true
                                    val result = getFileForUri.invoke(invoke, uri)
                                    // Only a File result yields a path. Anything else falls
                                    // through to the break.
                                    if (result is File) {
                                        val path = result.absolutePath
                                        // The absolute path is escaped before returning. For
                                        // example, a#b becomes a%23b.
                                        return replace(path)
                                    }

                                } catch (e: NoSuchMethodException) {
                                    e.printStackTrace()
                                } catch (e: InvocationTargetException) {
                                    e.printStackTrace()
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                } catch (e: ClassNotFoundException) {
                                    e.printStackTrace()
                                }

                            }
                            // Stops checking this package's providers after the first authority
                            // match, even if it was not a FileProvider. Other packages are still
                            // scanned.
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other failure, including one from the package query, is printed and gives null.
            e.printStackTrace()
        }

        // Reached when no matching FileProvider gives a File.
        return null
    }

    /**
     * 替换路劲中的非法符号
     * @param filePath 文件路径
     * @return 转义后的路径
     */
    fun replace(filePath: String): String {
        var filePath = filePath
        // "%" is escaped first so the "%" in later escapes is not escaped again. Tracing "a#b%c":
        // the % step gives "a#b%25c", then # gives "a%23b%25c". The reverse order would turn %23
        // into %2523.
        if (filePath.contains("%")) {
            filePath = filePath.replace("%", "%25")
        }
        if (filePath.contains("#")) {
            filePath = filePath.replace("#", "%23")
        }
        if (filePath.contains("&")) {
            filePath = filePath.replace("&", "%26")
        }
        if (filePath.contains("?")) {
            filePath = filePath.replace("?", "%3F")
        }
        return filePath
    }
}
