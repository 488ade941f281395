package com.jalsatra.candyswipe.cheer.model

/**
 * The home page tabs, as read from assets/homepage_tabs_config.json.
 */
class HomePageTab(val tabs: MutableList<Tabs>) {
    class Tabs(val index: Int, val title: String)
}
