/*
 * Declares an empty subclass of the push library's JCommonService.
 */
package com.garbedor.zzhopen.service

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
