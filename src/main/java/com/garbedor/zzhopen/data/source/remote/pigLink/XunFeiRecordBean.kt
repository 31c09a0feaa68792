package com.garbedor.zzhopen.data.source.remote.pigLink

class XunFeiRecordBean {
    /**
     * code : string
     * desc : string
     * resource : [{"countNum":"integer","createTime":1572225540017,"getTime":1572225540017,"hwDeviceId":"integer","hwXunfeiRecordId":"integer","pigfarmId":"integer"}]
     */

    lateinit var code: String
    lateinit var desc: String
    /**
     * Reading code, desc or resource before they are assigned throws
     * UninitializedPropertyAccessException, because there is no empty default.
     */
    lateinit var resource: MutableList<ResourceBean>

    class ResourceBean {
        /**
         * countNum : integer
         * createTime : 1572225540017
         * getTime : 1572225540017
         * hwDeviceId : integer
         * hwXunfeiRecordId : integer
         * pigfarmId : integer
         */

        var countNum: Int = 0
        // Long is needed because sample values such as 1572225540017 exceed Int's maximum of
        // 2147483647.
        var createTime: Long = 0
        var getTime: Long = 0
        var hwDeviceId: Int = 0
        var hwXunfeiRecordId: Int = 0
        var pigfarmId: Int = 0
    }
}
