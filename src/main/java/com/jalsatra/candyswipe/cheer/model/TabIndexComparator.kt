/*
 * Orders home page tabs by ascending index when AppConfig sorts the loaded tabs.
 */
package com.jalsatra.candyswipe.cheer.model

//按索引大小排序
internal object TabIndexComparator : Comparator<HomePageTab.Tabs> {
    override fun compare(o1: HomePageTab.Tabs, o2: HomePageTab.Tabs): Int {
        return if (o1.index < o2.index) -1 else 1
    }
}
