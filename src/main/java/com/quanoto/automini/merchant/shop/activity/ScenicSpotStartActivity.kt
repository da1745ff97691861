/*
 * Lets a merchant set up a scenic spot start page: a switch that turns it on, and three styles,
 * one of them selected, each with a welcome text and a background image. loadData fetches the
 * settings into mInfoBean and setView draws them. The switch, click and dialog handlers then edit
 * the bean in place, and the toolbar save button sends it back whole through saveSpotStartPageSet.
 * mCurrentStyleId holds the view id of the chosen style's selector icon and decides which of
 * styles[0] to styles[2] each edit, preview and uploaded image goes to. A new background comes
 * from the camera or the gallery after a permission check, is previewed at once and uploaded as
 * multipart, and the returned URL goes into the selected style's imgUrl; the server's start page
 * settings change only when save is tapped.
 */
package com.quanoto.automini.merchant.shop.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SwitchCompat
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.quanoto.android.common.utils.LogUtils
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.Utils.CommonUtils
import com.quanoto.automini.merchant.Utils.CompressUtils
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ErrorResponseBean
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.base.BaseContext
import com.quanoto.automini.merchant.shop.bean.SpotStartPageRequestBean
import com.quanoto.automini.merchant.shop.bean.SpotStartSaveInfoRequestBean
import com.quanoto.automini.merchant.shop.bean.SpotStartSaveInfoResponseBean
import com.quanoto.automini.merchant.view.BottomSheetListDialog
import com.quanoto.automini.merchant.view.ConfirmEditDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.net.ProtocolException
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

//景区启动页设置
class ScenicSpotStartActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Mirrors the switch state; onCheckedChanged writes it together with mInfoBean.enabled, which
     * is the value a save sends.
     */
    private var isOpenStartPage = false
    /**
     * Holds a view id, one of spot_style_select_one, _two or _three, not a list index; the
     * handlers map these to styles[0], styles[1] and styles[2]. It is zero until
     * initViewsAndEvents sets style one.
     */
    private var mCurrentStyleId: Int = 0
    private var mWelcomeWord: String? = null
    private var StyleBackPicUrl: String? = null//样式背景

    /**
     * One bean serves as both the loaded settings and the save payload; loadData replaces it, and
     * every handler edits it in place.
     */
    internal var mInfoBean = SpotStartSaveInfoRequestBean()

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_scenicspot_start_page
    }

    /**
     * Sets up the toolbar with a visible save button, routes the switch to onCheckedChanged and
     * every clickable view to onClick, and shows style one as selected.
     */
    override fun initViewsAndEvents() {
        val toolbar_title = findViewById(R.id.tv_commonToolbar_title) as TextView
        toolbar_title.setText(R.string.spot_start_str)
        val toolbar_ok = findViewById(R.id.tv_commonToolbar_ok) as TextView
        toolbar_ok.visibility = View.VISIBLE
        toolbar_ok.setText(R.string.common_save)

        val startSwitch = findViewById(R.id.SpotStartOpenSwitch) as SwitchCompat
        startSwitch.setOnCheckedChangeListener(this)
        findViewById<View>(R.id.spot_style_select_one).setOnClickListener(this)
        findViewById<View>(R.id.spot_style_select_two).setOnClickListener(this)
        findViewById<View>(R.id.spot_style_select_three).setOnClickListener(this)
        findViewById<View>(R.id.edit_start_welcome_word).setOnClickListener(this)
        findViewById<View>(R.id.upload_start_pic).setOnClickListener(this)
        findViewById<View>(R.id.tv_commonToolbar_ok).setOnClickListener(this)
        findViewById<View>(R.id.tv_commonToolbar_back).setOnClickListener(this)
        // Default selection before any server data; setView may move it to whichever style the
        // server marks enabled.
        mCurrentStyleId = R.id.spot_style_select_one
        (findViewById(R.id.spot_style_select_one) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
        (findViewById(R.id.spot_style_select_two) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
        (findViewById(R.id.spot_style_select_three) as ImageView).setImageResource(R.drawable.icon_spot_style_no)

        // Before any load, gives the click and picture handlers three entries to work on; a list
        // of any other size, shorter or longer, is replaced by three empty StyleBean objects.
        if (mInfoBean == null || mInfoBean.styles == null || mInfoBean.styles.size != 3) {
            val curStyles = ArrayList<SpotStartSaveInfoRequestBean.StyleBean>(3)
            curStyles.add(SpotStartSaveInfoRequestBean.StyleBean())
            curStyles.add(SpotStartSaveInfoRequestBean.StyleBean())
            curStyles.add(SpotStartSaveInfoRequestBean.StyleBean())
            mInfoBean.styles = curStyles
        }
    }

    /**
     * Redraws the switch, the selection icons, the welcome texts and the backgrounds from
     * mInfoBean; loadData calls it after each response.
     */
    fun setView() {
        val startSwitch = findViewById(R.id.SpotStartOpenSwitch) as SwitchCompat
        // Setting the value in code would otherwise call onCheckedChanged, which rewrites the bean
        // and shows an open or close toast, so the listener is detached for the call and attached
        // again right after.
        startSwitch.setOnCheckedChangeListener(null)//先清空事件 避免回滚
        (findViewById(R.id.SpotStartOpenSwitch) as SwitchCompat).setChecked(mInfoBean.enabled)  //设置开关
        (findViewById(R.id.SpotStartOpenSwitch) as SwitchCompat).setOnCheckedChangeListener(this)

        //设置样式和编辑
        val styleCount = mInfoBean.styles.size
        // Indices above 2 match no branch and are skipped. Each enabled style gets the selected
        // icon and moves mCurrentStyleId to itself, so when several are enabled the last one wins.
        // When none is, every icon shows unselected while mCurrentStyleId keeps its earlier value,
        // which is style one after initViewsAndEvents.
        for (i in 0..styleCount - 1) {
            when (i) {
                0 -> {
                    if (mInfoBean.styles[0].enabled) {
                        mCurrentStyleId = R.id.spot_style_select_one
                        (findViewById(R.id.spot_style_select_one) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
                    } else {
                        (findViewById(R.id.spot_style_select_one) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                    }
                    (findViewById(R.id.spot_style_one_welcome) as TextView).setText(mInfoBean.styles[0].welcoming)
                    // Glide loads the style's imgUrl as a bitmap and shows the default start
                    // background while loading and when the load fails.
                    Glide.with(this@ScenicSpotStartActivity)
                            .load(mInfoBean.styles[i].imgUrl)
                            .asBitmap()
                            .placeholder(R.drawable.bg_spot_start_default)
                            .error(R.drawable.bg_spot_start_default)
                            .into(findViewById(R.id.spot_style_one) as ImageView)//样式背景
                }
                1 -> {
                    if (mInfoBean.styles[1].enabled) {
                        mCurrentStyleId = R.id.spot_style_select_two
                        (findViewById(R.id.spot_style_select_two) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
                    } else {
                        (findViewById(R.id.spot_style_select_two) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                    }
                    (findViewById(R.id.spot_style_two_welcome) as TextView).setText(mInfoBean.styles[1].welcoming)
                    Glide.with(this@ScenicSpotStartActivity)
                            .load(mInfoBean.styles[i].imgUrl)
                            .asBitmap()
                            .placeholder(R.drawable.bg_spot_start_default)
                            .error(R.drawable.bg_spot_start_default)
                            .into(findViewById(R.id.spot_style_two) as ImageView)//样式背景
                }
                // Style three gets its selection icon and background here but no welcome text, in
                // line with the edit dialog, which writes welcome words only for styles one and
                // two.
                2 -> {
                    if (mInfoBean.styles[2].enabled) {
                        mCurrentStyleId = R.id.spot_style_select_three
                        (findViewById(R.id.spot_style_select_three) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
                    } else {
                        (findViewById(R.id.spot_style_select_three) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                    }
                    Glide.with(this@ScenicSpotStartActivity)
                            .load(mInfoBean.styles[i].imgUrl)
                            .asBitmap()
                            .placeholder(R.drawable.bg_spot_start_default)
                            .error(R.drawable.bg_spot_start_default)
                            .into(findViewById(R.id.spot_style_three) as ImageView)//样式背景
                }
            }
        }
    }

    /**
     * Runs for user toggles, since setView detaches this listener while it sets the value itself.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {//景区样式开关
        isOpenStartPage = isChecked
        mInfoBean.enabled = isChecked
        if (isChecked) {
            CommonUtils.showToast(getString(R.string.open_spot_page))
        } else {
            CommonUtils.showToast(getString(R.string.close_spot_page))
        }
    }

    /**
     * The three style selectors keep exactly one entry of mInfoBean.styles enabled, with the
     * matching icon highlighted; the welcome word and picture actions then apply to whichever
     * style mCurrentStyleId names.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_commonToolbar_ok -> {//保存设置
                saveSpotStartPageSet()
            }
            R.id.tv_commonToolbar_back -> {//回退
                finish()
            }
            R.id.edit_start_welcome_word -> {//编辑欢迎语
                val editDialog = ConfirmEditDialog(this, getString(R.string.edit_spot_welcome_word), 20)
                editDialog.setDialogNumberInvisable()
                editDialog.setEditFinishedListener(object : ConfirmEditDialog.OnEditFinishedListener {
                    override fun onFinished(inputStr: String) {
                        // Empty input keeps the dialog open and shows an error. Non-empty input
                        // closes it and is written to the preview and to the bean of the selected
                        // style. With style three selected, the dialog closes and nothing changes.
                        if (!TextUtils.isEmpty(inputStr)) {
                            editDialog.dismiss()
                            if (mCurrentStyleId == R.id.spot_style_select_one) {
                                val welcomeTv = findViewById(R.id.spot_style_one_welcome) as TextView
                                welcomeTv.setText(inputStr)
                                mInfoBean.styles[0].welcoming = inputStr
                            } else if (mCurrentStyleId == R.id.spot_style_select_two) {
                                val welcomeTv = findViewById(R.id.spot_style_two_welcome) as TextView
                                welcomeTv.setText(inputStr)
                                mInfoBean.styles[1].welcoming = inputStr
                            }
                        } else {
                            editDialog.showError(getString(R.string.welcome_word_not_be_null))
                        }
                    }
                })
                editDialog.show()
            }
            R.id.spot_style_select_one -> {
                mCurrentStyleId = R.id.spot_style_select_one
                (findViewById(R.id.spot_style_select_one) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
                (findViewById(R.id.spot_style_select_two) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                (findViewById(R.id.spot_style_select_three) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                mInfoBean.styles[0].enabled = true
                mInfoBean.styles[1].enabled = false
                mInfoBean.styles[2].enabled = false
            }
            // Example: tapping style two while style one is selected turns the icons to no, yes,
            // no and the enabled flags to false, true, false, so a later save sends style two as
            // the active one.
            R.id.spot_style_select_two -> {
                mCurrentStyleId = R.id.spot_style_select_two
                (findViewById(R.id.spot_style_select_one) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                (findViewById(R.id.spot_style_select_two) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
                (findViewById(R.id.spot_style_select_three) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                mInfoBean.styles[0].enabled = false
                mInfoBean.styles[1].enabled = true
                mInfoBean.styles[2].enabled = false
            }
            R.id.spot_style_select_three -> {
                mCurrentStyleId = R.id.spot_style_select_three
                (findViewById(R.id.spot_style_select_one) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                (findViewById(R.id.spot_style_select_two) as ImageView).setImageResource(R.drawable.icon_spot_style_no)
                (findViewById(R.id.spot_style_select_three) as ImageView).setImageResource(R.drawable.icon_spot_style_yes)
                mInfoBean.styles[0].enabled = false
                mInfoBean.styles[1].enabled = false
                mInfoBean.styles[2].enabled = true
            }
            R.id.upload_start_pic -> {//上传背景图/
                showBottomUploadImageDialog()
            }
        }
    }

    //上传背景图
    fun showBottomUploadImageDialog() {

        // The item order fixes the positions handled below: 0 default picture, 1 camera, 2
        // gallery, 3 cancel. Every tap, cancel included, shows the item's text as a toast; cancel
        // does nothing else.
        val itemStrArr = arrayOf(getString(R.string.spot_use_default_pic), getString(R.string.spot_take_pic), getString(R.string.spot_select_pic), getString(R.string.spot_dialog_cancel))
        val listDialog = BottomSheetListDialog(this, R.layout.dialog_bottom_list_item, itemStrArr, object : BottomSheetListDialog.BottomItemClick {
            override fun itemClick(position: Int) {
                CommonUtils.showToast(itemStrArr[position])
                when (position) {
                    // Choosing the default picture resets the preview, and the style's imgUrl
                    // becomes its default address urlDef, which a save stores.
                    0 -> when (mCurrentStyleId) {
                        R.id.spot_style_select_one -> {
                            (findViewById(R.id.spot_style_one) as ImageView).setImageResource(R.drawable.bg_spot_start_default)
                            mInfoBean.styles[0].imgUrl = mInfoBean.styles[0].urlDef
                        }
                        R.id.spot_style_select_two -> {
                            (findViewById(R.id.spot_style_two) as ImageView).setImageResource(R.drawable.bg_spot_start_default)
                            mInfoBean.styles[1].imgUrl = mInfoBean.styles[1].urlDef
                        }
                        R.id.spot_style_select_three -> {
                            (findViewById(R.id.spot_style_three) as ImageView).setImageResource(R.drawable.bg_spot_start_default)
                            mInfoBean.styles[2].imgUrl = mInfoBean.styles[2].urlDef
                        }
                    }
                    // Camera and gallery both go through a permission check first; the image
                    // itself arrives later in onActivityResult.
                    1 -> takePhone()
                    2 -> choosePhone()
                }
            }
        })
        listDialog.show()
    }

    /**
     * Asks the server for this merchant's start page settings, using the merchant code from the
     * logged-in user info in BaseContext.
     */
    override fun loadData() {
        //获取景区启动页设置
        val request = SpotStartPageRequestBean()
        request.merchantCode = BaseContext.getInstance().userInfo.merchantCode
        // Results are handled on the main thread, so setView can touch views directly.
        JyAPIUtil.jyApi.getSpotStartPageInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<SpotStartSaveInfoRequestBean>(this@ScenicSpotStartActivity) {
                    // The response replaces the whole bean, styles list included, and the screen
                    // is redrawn from it. onClick and uploadImage index styles[0] to styles[2],
                    // so a shorter or missing list is filled up to three entries.
                    override fun onResponse(result: SpotStartSaveInfoRequestBean) {
                        if (mInfoBean != null) {
                            mInfoBean = result
                            if (mInfoBean.styles == null) mInfoBean.styles = ArrayList()
                            while (mInfoBean.styles.size < 3) mInfoBean.styles.add(SpotStartSaveInfoRequestBean.StyleBean())
                            setView()
                        }
                    }

                    // Both error overrides only pass through to ProgressSubscriber, so load errors
                    // get its default handling and the screen keeps the defaults from
                    // initViewsAndEvents.
                    override fun onError(errorResponseBean: ErrorResponseBean<*>): Boolean {
                        return super.onError(errorResponseBean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun isNeedLec(): View? {
        return null
    }

    //保存景区启动页信息
    fun saveSpotStartPageSet() {
        // Sends the whole bean in one request: switch state, selected style, welcome words and
        // image URLs. The two timestamps are cleared first, so the request carries no values for
        // them.
        if (mInfoBean != null) {//执行修改操作
            mInfoBean.createTime = null
            mInfoBean.updateTime = null
            JyAPIUtil.jyApi.saveSpotStartPageInfo(mInfoBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ProgressSubscriber<SpotStartSaveInfoResponseBean>(this@ScenicSpotStartActivity) {
                        override fun onResponse(result: SpotStartSaveInfoResponseBean) {
                            // A toast appears only when data is true; a false result shows nothing
                            // here.
                            if (result.data) {
                                CommonUtils.showToast(getString(R.string.spot_info_save_success))
                            }
                        }
                    })
        } else {
            CommonUtils.showToast(getString(R.string.spot_para_null))
        }
    }

    /**
     * Previews a new bitmap in the background view of the selected style. The bean is not touched
     * until the upload returns a URL, and an id that matches none of the three selectors leaves
     * every view unchanged.
     */
    private fun setStyleBackPic(bitmap: Bitmap) {
        when (mCurrentStyleId) {
            R.id.spot_style_select_one -> (findViewById(R.id.spot_style_one) as ImageView).setImageBitmap(bitmap)
            R.id.spot_style_select_two -> (findViewById(R.id.spot_style_two) as ImageView).setImageBitmap(bitmap)
            R.id.spot_style_select_three -> (findViewById(R.id.spot_style_three) as ImageView).setImageBitmap(bitmap)
        }
    }

    /**
     * Request codes pair each startActivityForResult and requestPermissions call with its branch
     * in onActivityResult and onRequestPermissionsResult: 2 camera, 3 gallery, 6 camera
     * permissions, 7 gallery permission.
     */
    companion object {
        private var CROP_PHOTO = 2//拍照
        private var REQUEST_CODE_PICK_IMAGE = 3//选取图片
        private var MY_PERMISSIONS_REQUEST_CALL_PHONE = 6
        private var MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7//相册权限
        /**
         * Turns a gallery content URI into a file path by querying the MediaStore DATA column and
         * reading the first row. A null cursor makes the !! throw, and the finally block closes
         * the cursor whether the read succeeds or throws.
         */
        fun getRealPathFromUri(context: Context, contentUri: Uri): String {
            var cursor: Cursor? = null
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(contentUri, proj, null, null, null)
                val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                return cursor.getString(column_index)
            } finally {
                cursor?.close()
            }
        }
    }
    /**
     * takePhoto sets both before the camera starts, and onActivityResult reads imageUri back,
     * because with EXTRA_OUTPUT the camera writes the photo to that file.
     */
    private var output: File? = null
    private var imageUri: Uri? = null

    //拍照
    internal fun takePhoto() {
        // Photos go to a zouma folder on external storage, one file per shot, named by the current
        // time in milliseconds plus .jpg.
        val path = File(Environment.getExternalStorageDirectory(), "zouma")
        if (!path.exists()) {
            path.mkdir()
        }
        output = File(path, System.currentTimeMillis().toString() + ".jpg")

        // Any failure here is only printed; the camera still starts with the same URI.
        try {
            if (output!!.exists()) {
                output!!.delete()
            }
            output!!.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        imageUri = Uri.fromFile(output)
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera write the full-size photo to output, which
        // onActivityResult then decodes through imageUri.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(openCameraIntent, CROP_PHOTO)
    }

    //拍照权限判断-click
    fun takePhone() {
        // Only the storage permission is checked. When it is missing, storage and camera are
        // requested together, and onRequestPermissionsResult starts the camera if the first
        // result, storage, was granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    MY_PERMISSIONS_REQUEST_CALL_PHONE)
        } else {
            takePhoto()
        }
    }


    //相册
    internal fun choosePhoto() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
    }

    //相册权限判断-click
    fun choosePhone() {
        // Same pattern with storage alone; code 7 routes a grant back to choosePhoto.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_CALL_PHONE2)
        } else {
            choosePhoto()
        }
    }

    /**
     * Both branches show the preview first and then upload: the camera photo from its own file
     * path, and the gallery image as a compressed copy of the file found through
     * getRealPathFromUri. A cancelled or failed result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CROP_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                try {

                    // use closes the stream after decoding, even when decoding throws.
                    val bit = contentResolver.openInputStream(imageUri!!).use { BitmapFactory.decodeStream(it) }
                    setStyleBackPic(bit)
                    val path = imageUri!!.path
                    // For a file URI the path is the absolute path of output, the file the camera
                    // wrote.
                    uploadImage(path!!)
                } catch (e: Exception) {
                    // Any failure in decoding or upload setup is logged and told in a toast. The
                    // preview may already show the new image.
                    LogUtils.i("e = " + e.message)
                    Toast.makeText(this, "Upload failed", Toast.LENGTH_SHORT).show()
                }

            } else {
                LogUtils.i("take photo error")
            }
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The picked image's URI, read once for the preview and once to find its file
                    // path.
                    val uri = data!!.data
                    val bit = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    setStyleBackPic(bit)
                    val path = getRealPathFromUri(this, uri)
                    // Only the compressed copy is uploaded; the camera branch above uploads its
                    // file as it is.
                    val compressFile = CompressUtils.getCompressedFile(this, File(path))
                    uploadImage(compressFile.absolutePath)
                } catch (e: Exception) {
                    LogUtils.i("e = " + e.message)
                    Toast.makeText(this, "Upload failed", Toast.LENGTH_SHORT).show()
                }

            } else {
                LogUtils.i("select photo error")
            }
        }

    }

    /**
     * Each code is judged only by grantResults[0], which for the camera request is
     * WRITE_EXTERNAL_STORAGE, the first permission asked. An empty result array, as from an
     * interrupted request, counts as denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto()
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sends the file as one multipart part named file with type image/jpeg. On success, the first
     * entry of the urls array in the JSON reply becomes the imgUrl of the style selected at that
     * moment, which is a different style from the previewed one if the user switched styles in the
     * meantime.
     */
    internal fun uploadImage(path: String) {
        val file = File(path)
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val bodu = MultipartBody.Part.createFormData("file", file.name, requestBody)
        JyAPIUtil.jyApi.uploadMultipart(bodu)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : ProgressSubscriber<String>(this@ScenicSpotStartActivity) {
                    override fun onResponse(result: String) {
                        // Restores the retry budget after any success, so the next upload starts
                        // again from 10.
                        retryCount = 10
                        LogUtils.e(result)
                        try {
                            val jsonObject = JSONObject(result)
                            // A reply without urls changes nothing, and malformed JSON is only
                            // logged, leaving imgUrl as it was.
                            if (jsonObject.has("urls")) {
                                when (mCurrentStyleId) {
                                    R.id.spot_style_select_one -> mInfoBean.styles[0].imgUrl = jsonObject.getJSONArray("urls").getString(0)
                                    R.id.spot_style_select_two -> mInfoBean.styles[1].imgUrl = jsonObject.getJSONArray("urls").getString(0)
                                    R.id.spot_style_select_three -> mInfoBean.styles[2].imgUrl = jsonObject.getJSONArray("urls").getString(0)
                                }
                            }
                        } catch (e: JSONException) {
                            LogUtils.e(e.message)
                        }

                    }

                    // Retry the upload after a delay on protocol errors while retries remain
                    override fun onError(e: Throwable) {
                        // Only a ProtocolException triggers a retry, after a 2000 ms delay, with
                        // the same file path. With a full budget of 10 that is at most 10 extra
                        // attempts and about 20 s of waiting. Any other error, or running out of
                        // retries, goes to ProgressSubscriber's own error handling.
                        if (e is ProtocolException && retryCount > 0) {
                            // Handler() binds to the current thread's looper, which is the main
                            // thread because of observeOn. Each retry builds a fresh subscriber
                            // for the same path, and the new upload starts before retryCount is
                            // lowered, so from 10, three protocol failures in a row leave it at 7.
                            Handler().postDelayed({
                                uploadImage(path)
                                retryCount--
                            }, 2000)
                        } else {
                            super.onError(e)
                        }
                    }
                })
    }

    /**
     * Starts at 10, is lowered once for each retry that uploadImage schedules, and is set back to
     * 10 when an upload succeeds.
     */
    internal var retryCount = 10

}
