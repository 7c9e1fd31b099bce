/*
 * Reacts to the buttons of a ChengGiuDialog that shows the achievement for entry index of
 * templist. It does this through onShare, which branches on an integer type: 1 shares to QQ and 2
 * to Sina. Type 3 lets the user choose a WeChat chat or moments share, and type 4 saves an image
 * to external storage. Any other value closes this dialog and moves to the next entry or to a
 * completion dialog. Every share and save first builds the image view through
 * activity.chengJiuShareDialog, using the current entry's photoName. All state comes from the
 * constructor and never changes.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.utils.bitmapPicShare
import com.talbetia.city.forbiddencity365.utils.save
import com.talbetia.city.forbiddencity365.utils.t
import com.talbetia.city.forbiddencity365.widgets.ChengGiuDialog
import com.talbetia.city.forbiddencity365.widgets.WxShareSelectView
import com.umeng.socialize.bean.SHARE_MEDIA
import android.view.View

/**
 * Every element of templist read here is cast to AnswerEntity, so a list holding anything else
 * throws ClassCastException at the first share or save.
 */
class ChengJiuDialogListener(activity: AnswerActivityV2, templist: List<*>, index: Int, dianshi: Boolean,
                             entity: AnswerEntity, chengGiuDialog: ChengGiuDialog) : ChengGiuDialog.onRemindTest{
    /**
     * activity is used to build share views, show dialogs, start the settings screen and show the
     * download toast.
     */
    private val activity = activity
    private val entity = entity
    private val chengGiuDialog = chengGiuDialog
    private val dianshi = dianshi
    private val index = index
    private val templist = templist
    /**
     * The share and save branches leave the dialog open; only the final else branch removes it.
     */
    override fun onShare(type: Int) {
        if (type == 1) {//QQ
            bitmapPicShare(
                activity,
                activity.chengJiuShareDialog((templist[index] as AnswerEntity).photoName).screenView,
                SHARE_MEDIA.QQ,
                null
            )
        } else if (type == 2) {//微博
            bitmapPicShare(
                activity,
                activity.chengJiuShareDialog((templist[index] as AnswerEntity).photoName).screenView,
                SHARE_MEDIA.SINA,
                null
            )
        } else if (type == 3) {//微信
            val wxShareSelectView = WxShareSelectView(activity)
            wxShareSelectView.addSelf2View()
            // Position 0 shares to a WeChat chat and 1 to WeChat moments; any other position does
            // nothing.
            wxShareSelectView.click(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    if (position == 0) {
                        bitmapPicShare(
                            activity,
                            activity.chengJiuShareDialog((templist[index] as AnswerEntity).photoName).screenView,
                            SHARE_MEDIA.WEIXIN,
                            null
                        )
                    }
                    if (position == 1) {
                        bitmapPicShare(
                            activity,
                            activity.chengJiuShareDialog((templist[index] as AnswerEntity).photoName).screenView,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            null
                        )
                    }
                }
            })
        } else if (type == 4) {
            // On API 30 and above without all-files access, this branch only opens the settings
            // screen for this package with request code 1024 and saves nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    val uri = Uri.parse("package:" + activity.packageName)
                    intent.data = uri
                    activity.startActivityForResult(intent, 1024)
                } else {
                    //下载
                    val screenView = activity.chengJiuShareDialog(
                        (templist[index] as AnswerEntity).photoName
                    ).screenView
                    // A null screen view shows an error toast and ends onShare before anything is
                    // written.
                    if (screenView == null) {
                        t("下载出现错误")
                        return
                    }
                    val root = Environment.getExternalStorageDirectory().absolutePath
                    // The file is named with the current millisecond time under the external
                    // storage root; the download toast appears only when save returns a non-empty
                    // string.
                    if (!TextUtils.isEmpty(
                            save(
                                screenView, root,
                                "" + System.currentTimeMillis(), 100, 1.0f
                            )
                        )
                    ) {
                        activity.toastDownload()
                    }
                }
            } else {
                //下载
                val screenView = activity.chengJiuShareDialog(
                    (templist[index] as AnswerEntity).photoName
                ).screenView
                if (screenView == null) {
                    t("下载出现错误")
                    return
                }
                val root = Environment.getExternalStorageDirectory().absolutePath
                if (!TextUtils.isEmpty(
                        save(
                            screenView, root,
                            "" + System.currentTimeMillis(), 100, 1.0f
                        )
                    )
                ) {
                    activity.toastDownload()
                }
            }
        } else {      //跳转
            // With three entries, index 1 opens the dialog for index 2, while index 2 goes to the
            // completion dialog.
            if (index < templist.size - 1) {
                activity.chengJiuDialog(dianshi, entity, index + 1)
            } else {
                // dianshi chooses the dialog that receives right and total answer counts as
                // strings; otherwise the whole entity is passed to testCompleteDialog.
                if (dianshi) {
                    activity.dianShiCompleteDialog(entity.rightAnswerNum.toString(), entity.allAnswerNum.toString())
                } else {
                    activity.testCompleteDialog(entity)
                }
            }
            // The dialog is removed only after the next dialog has been requested, in both paths
            // of this branch.
            chengGiuDialog.removeSelf()
        }
    }
}
