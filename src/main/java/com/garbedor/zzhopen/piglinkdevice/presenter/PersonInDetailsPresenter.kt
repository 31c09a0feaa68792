/*
 * Backs a detail screen for one entry request, identified by checkUserInId. It loads the checking
 * users, the images and attachments, and the farm name, sends a status update, and queues
 * attachment downloads. Every remote call follows one pattern: show the loading dialog, run the
 * PigLinkService call on the IO scheduler, deliver on the main thread, and hide the dialog. It
 * then passes resources to the view when code equals "0", or toasts desc otherwise. A thrown error
 * gets a generic toast and is logged through LogErrorMsg. initData must run first, since every
 * call sends the stored token.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class PersonInDetailsPresenter(private val mContext: Context, private val mView: PersonInDetailsContract.View)
    : PersonInDetailsContract.Presenter {

    /**
     * Holds the token passed to initData; requests made before that call send this initial value
     * instead.
     */
    private var mLoginToken = ""
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        // Assigned once here; every request dereferences it with !!, which throws if the service
        // came back null.
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getCheckUsers(checkUserInId: String) {
        mView.showLoadingDialog()
        mService!!.getCheckUsers(mLoginToken, checkUserInId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    // TextUtils.equals accepts a null code, which simply falls into the toast
                    // branch.
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initCheckUsers(it.resources)
                    } else {
                        mView.showToastMsg(it.desc)
                    }

                }, {
                    // On a thrown error the view gets no initCheckUsers call, so whatever it
                    // showed before stays in place.
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getImgAndAnnex(checkUserInId: String) {
        mView.showLoadingDialog()
        mService!!.getCheckImgs(mLoginToken, checkUserInId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initImgAndAnnex(it.resources)
                    } else {
                        mView.showToastMsg(it.desc)
                    }

                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun updatePersonIn(checkUserInId: String, checkStatus: String, annotation: String,
                                checkUserId: String, checkUserAccount: String, checkNickname: String, checkHeadImg: String, checkUserIn2Id: String) {
        mView.showLoadingDialog()
        mService!!.updatePersonIn(mLoginToken, checkUserInId, checkStatus, annotation, checkUserId, checkUserAccount, checkNickname, checkHeadImg, checkUserIn2Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // Success passes nothing to the view; the response body beyond code and
                        // desc is not read here.
                        mView.initPersonInResult()
                    } else {
                        mView.showToastMsg(it.desc)
                    }

                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getPigfarmName(pigfarmId: String) {
        mView.showLoadingDialog()
        mService!!.getPersonalFactoryData(mLoginToken, pigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // The name falls back to "-" when pigFarm is null or the name is null or
                        // blank; for example, a name of "  " shows as "-".
                        if (it.pigFarm != null && !it.pigFarm.pigfarmName.isNullOrBlank()) {
                            mView.initPigfarmName(it.pigFarm.pigfarmName)
                        } else {
                            mView.initPigfarmName("-")
                        }
                    } else {
                        mView.showToastMsg(it.desc)
                        // A non-zero code still sets "-" so the name field is filled, whereas a
                        // thrown error below leaves it untouched.
                        mView.initPigfarmName("-")
                    }

                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun downLoadFile(url: String) {
        // The !! throws if external storage is unavailable and getExternalFilesDir returns null.
        val externalFilesDir = mContext.getExternalFilesDir("annex")!!.absolutePath
        val list = url.split("/")
        // The file name is the last segment after splitting on "/"; for example,
        // ".../files/report.pdf" gives "report.pdf".
        val fileName = list[list.size - 1]

        val fileNamePath = File(externalFilesDir, fileName)
        // Removing an earlier copy keeps the target path free, so the new download is stored under
        // the same name.
        if (fileNamePath.exists()) {
            fileNamePath.delete()
        }

        val request = DownloadManager.Request(Uri.parse(url))
        // Uses the same "annex" directory as above, so the deleted path and the download
        // destination match.
        request.setDestinationInExternalFilesDir(mContext, "annex", fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)

        val downloadManager = (mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        //把下载请求放到请求队列中
        val id = downloadManager.enqueue(request)
        // The id returned by enqueue identifies this download in the manager; the view receives
        // both.
        mView.initDownloadId(id, downloadManager)
    }

}
