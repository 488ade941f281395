/*
 * Reads a bundled asset JSON file and parses it with a shared Gson into HomePageTab. The tabs are
 * sorted by ascending index and the result is cached, so the asset is read only until a parse
 * yields a non-null result.
 */
package com.jalsatra.candyswipe.cheer.model

import com.google.gson.Gson
import com.jalsatra.candyswipe.cheer.App
import json.GsonUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections

object AppConfig {
    private var homePageTab: HomePageTab? = null

    /**
     * Lines are joined with no separator, so newlines are dropped. On IOException it returns
     * whatever was read so far, which may be an empty string.
     */
    private fun parseFile(fileName: String): String {
        // The !! throws if App.instance holds no live context.
        val assets= App.instance?.get()?.assets!!
        val result = StringBuilder()
        var stream: InputStream? = null
        var reader: BufferedReader? = null
        try {
            stream = assets.open(fileName)
            reader = BufferedReader(InputStreamReader(stream))
            while (true) {
                val line = reader.readLine() ?: break
                result.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Failures while closing are ignored
            try {
                stream?.close()
                reader?.close()
            } catch (e: Exception) {
            }
        }
        return result.toString()
    }

    fun getHomePageTabConfig(): HomePageTab {
        if (homePageTab === null) {
            val json = parseFile("homepage_tabs_config.json")
            // Creates the shared Gson on first use if none has been set.
            if (GsonUtils.gson == null) {
                GsonUtils.gson = Gson()
            }
            // If the text is empty, fromJson returns null and the !! on the return throws.
            homePageTab = GsonUtils.gson!!.fromJson(json, HomePageTab::class.java)
            //按index升序排序
            homePageTab?.let { Collections.sort(it.tabs, TabIndexComparator) }
        }
        return homePageTab!!
    }
}
