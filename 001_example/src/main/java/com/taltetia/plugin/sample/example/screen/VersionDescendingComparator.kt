/*
 * Orders version infos highest version first by comparing b before a with compareValues, the
 * reverse of natural order.
 */
package com.taltetia.plugin.sample.example.screen

import com.taltetia.plugin.sample.common.update.model.PluginVersionInfo

/**
 * 版本号降序比较器：按版本号从大到小排列。
 */
class VersionDescendingComparator : Comparator<PluginVersionInfo> {
    override fun compare(a: PluginVersionInfo, b: PluginVersionInfo): Int {
        return compareValues(b.version, a.version) // 降序：b > a 返回正值，排在前面
    }
}
