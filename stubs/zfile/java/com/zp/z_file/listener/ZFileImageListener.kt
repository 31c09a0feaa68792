/*
 * Stand-in for ZFileManager (com.zp.z_file.listener.ZFileImageListener), written from this app's
 * calls only: the app's image loader, used by the file picker for the thumbnails of image files.
 */
package com.zp.z_file.listener

import android.widget.ImageView
import java.io.File

abstract class ZFileImageListener {
    abstract fun loadImage(imageView: ImageView, file: File)
}
