/*
 * Stand-in for ZFileManager (com.zp.z_file.content: getZFileHelp, getZFileConfig, zFileHelp,
 * zFileConfig, ZFileManager, ZFileConfiguration, ZFileBean), written from this app's calls only.
 * zFileHelp.init(imageListener); zFileHelp.setConfiguration(zFileConfig).start(fragment) opens the
 * picker (ZFileListActivity) on filePath, or on the phone's storage when none is set; the picker
 * answers with result code 4097 and getSelectData(requestCode, resultCode, data) gives the picked
 * files. A configuration is used by one start(): afterwards zFileConfig is a fresh default one.
 */
package com.zp.z_file.content

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zp.z_file.listener.ZFileImageListener
import com.zp.z_file.ui.ZFileListActivity
import java.io.Serializable

const val ZFILE_REQUEST_CODE = 4096
const val ZFILE_RESULT_CODE = 4097
const val ZFILE_SELECT_DATA_KEY = "ZFILE_SELECT_RESULT_DATA"
/** filePath value that stands for WeChat's download folder. */
const val ZFILE_WECHAT_FILE_PATH = "ZFILE_WECHAT_FILE_PATH"

fun getZFileHelp(): ZFileManager = ZFileManager.instance

fun getZFileConfig(): ZFileConfiguration = ZFileManager.instance.configuration

val zFileHelp: ZFileManager
    @JvmName("zFileHelpProperty") get() = getZFileHelp()

val zFileConfig: ZFileConfiguration
    @JvmName("zFileConfigProperty") get() = getZFileConfig()

class ZFileConfiguration {
    /** Largest file that can be picked, in MB. */
    var maxSize: Int = 10
    var boxStyle: Int = 1
    /** Folder the picker opens on; null: the phone's storage. */
    var filePath: String? = null
}

class ZFileBean(
    var fileName: String = "",
    var isFile: Boolean = true,
    var filePath: String = "",
    /** Size for display, e.g. "1.25 MB". */
    var size: String = "",
    var originalSize: Long = 0L
) : Serializable

class ZFileManager private constructor() {

    var imageLoadListener: ZFileImageListener? = null
        private set
    var configuration = ZFileConfiguration()
        internal set
    /** The configuration of the picker that is open. */
    internal var startedConfiguration = ZFileConfiguration()

    fun init(imageLoadListener: ZFileImageListener): ZFileManager {
        this.imageLoadListener = imageLoadListener
        return this
    }

    fun setConfiguration(configuration: ZFileConfiguration): ZFileManager {
        this.configuration = configuration
        return this
    }

    fun start(fragment: Fragment) {
        startedConfiguration = configuration
        configuration = ZFileConfiguration()
        fragment.startActivityForResult(Intent(fragment.requireContext(), ZFileListActivity::class.java), ZFILE_REQUEST_CODE)
    }

    @Suppress("UNCHECKED_CAST")
    fun getSelectData(requestCode: Int, resultCode: Int, data: Intent?): MutableList<ZFileBean>? {
        if (requestCode != ZFILE_REQUEST_CODE || resultCode != ZFILE_RESULT_CODE) return null
        return data?.getSerializableExtra(ZFILE_SELECT_DATA_KEY) as? ArrayList<ZFileBean>
    }

    companion object {
        val instance: ZFileManager by lazy { ZFileManager() }
    }
}
