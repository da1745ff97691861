/*
 * Screen where a merchant turns a start page on or off, picks one of three styles, edits the
 * welcome text of styles one and two, sets each style's background image, and saves the settings
 * to the server. loadData fetches the settings into mInfoBean and setView copies them into the
 * switch, the check icons, the texts and the images. Click handlers and dialogs then edit
 * mInfoBean in place, and the toolbar save button posts it. mCurrentStyleId is the shared state
 * that decides which style (index 0, 1 or 2) receives a welcome-text edit, a default-image reset,
 * a shown bitmap or an uploaded URL. Image changes pass through a permission check, a camera or
 * gallery intent and onActivityResult, then a multipart upload.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.CompressUtils;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.SpotStartPageRequestBean;
import com.quanoto.automini.merchant.shop.bean.SpotStartSaveInfoRequestBean;
import com.quanoto.automini.merchant.shop.bean.SpotStartSaveInfoResponseBean;
import com.quanoto.automini.merchant.view.BottomSheetListDialog;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 景点开机页面
 */

public class SpotStartPageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
    private static final int CROP_PHOTO = 2;  //拍照请求码
    private static final int REQUEST_CODE_PICK_IMAGE = 3;  //相册选图请求码
    /**
     * Permission request codes: 6 is used when taking a photo (write storage plus camera), 7 when
     * choosing from the gallery (write storage only). onRequestPermissionsResult dispatches on
     * them.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    @BindView(R.id.tv_commonToolbar_title)
    TextView tv_commonToolbar_title;
    @BindView(R.id.tv_commonToolbar_back)
    TextView tv_commonToolbar_back;
    @BindView(R.id.tv_commonToolbar_ok)
    TextView tv_commonToolbar_ok;
    @BindView(R.id.spot_style_one_welcome)
    TextView spot_style_one_welcome;
    @BindView(R.id.spot_style_two_welcome)
    TextView spot_style_two_welcome;
    @BindView(R.id.spot_style_select_one)
    ImageView spot_style_select_one;
    @BindView(R.id.spot_style_select_two)
    ImageView spot_style_select_two;
    @BindView(R.id.spot_style_select_three)
    ImageView spot_style_select_three;
    @BindView(R.id.spot_style_one)
    ImageView spot_style_one;
    @BindView(R.id.spot_style_two)
    ImageView spot_style_two;
    @BindView(R.id.spot_style_three)
    ImageView spot_style_three;
    @BindView(R.id.upload_start_pic)
    TextView upload_start_pic;
    @BindView(R.id.ll_spot_style_wrap)
    LinearLayout ll_spot_style_wrap;
    @BindView(R.id.ll_edit_layout)
    LinearLayout ll_edit_layout;
    @BindView(R.id.SpotStartOpenSwitch)
    SwitchCompat SpotStartOpenSwitch;
    @BindView(R.id.edit_start_welcome_word)
    TextView edit_start_welcome_word;
    /**
     * The camera writes to this file, and imageUri is its file URI. Both are kept in fields
     * because the camera result arrives later in onActivityResult, and for CROP_PHOTO the code
     * reads the image back from imageUri rather than from the result intent.
     */
    private File output;
    private Uri imageUri;
    /**
     * Holds the whole start-page setting: the on/off flag plus three styles. It starts empty, is
     * replaced by the server result in loadData, is edited in place by the handlers, and is sent
     * unchanged by saveSpotStartPageSet.
     */
    private SpotStartSaveInfoRequestBean mInfoBean = new SpotStartSaveInfoRequestBean();
    /**
     * Holds one of the three R.id.spot_style_select_* view ids, not a list index. Every routing
     * switch maps select_one to styles index 0, select_two to 1 and select_three to 2.
     */
    private int mCurrentStyleId;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_scenicspot_start_page;
    }

    @Override
    public void initViewsAndEvents() {
        tv_commonToolbar_title.setText(R.string.spot_start_str);
        tv_commonToolbar_ok.setVisibility(View.VISIBLE);
        tv_commonToolbar_ok.setText(R.string.common_save);
        SpotStartOpenSwitch.setOnCheckedChangeListener(this);
        mCurrentStyleId = R.id.spot_style_select_one;
        spot_style_select_one.setImageResource(R.drawable.icon_spot_style_yes);
        spot_style_select_two.setImageResource(R.drawable.icon_spot_style_no);
        spot_style_select_three.setImageResource(R.drawable.icon_spot_style_no);
        // An existing list of exactly three is kept as is. A null list or any other size is
        // replaced by three blank StyleBean entries.
        if(mInfoBean.styles != null && mInfoBean.styles.size() == 3){

        } else {
            ArrayList<SpotStartSaveInfoRequestBean.StyleBean> styles = new ArrayList<>(3);
            styles.add(new SpotStartSaveInfoRequestBean.StyleBean());
            styles.add(new SpotStartSaveInfoRequestBean.StyleBean());
            styles.add(new SpotStartSaveInfoRequestBean.StyleBean());
            mInfoBean.styles = styles;
        }

    }

    /**
     * Pushes mInfoBean into the views after a load. The listener is detached around setChecked so
     * the programmatic change does not run onCheckedChanged, which would write enabled back and
     * show a toast.
     */
    public void setView(){
        SpotStartOpenSwitch.setOnCheckedChangeListener(null);
        SpotStartOpenSwitch.setChecked(mInfoBean.enabled);
        SpotStartOpenSwitch.setOnCheckedChangeListener(this);
        setBottomVisable(mInfoBean.enabled);
        // Each enabled style sets mCurrentStyleId, so when several are enabled the last one wins;
        // with styles one and three enabled, three ends up current. If none is enabled,
        // mCurrentStyleId keeps its earlier value while all three icons show unchecked.
        for(int i=0;i<mInfoBean.styles.size();i++){
            switch (i){
                case 0:
                    if(mInfoBean.styles.get(0).enabled){
                        mCurrentStyleId = R.id.spot_style_select_one;
                        spot_style_select_one.setImageResource(R.drawable.icon_spot_style_yes);

                    } else {
                        spot_style_select_one.setImageResource(R.drawable.icon_spot_style_no);
                    }
                    spot_style_one_welcome.setText(mInfoBean.styles.get(0).welcoming);
                    // Glide shows the bundled default background both while the URL loads and when
                    // it fails, so every style always shows some picture.
                    Glide.with(this).load(mInfoBean.styles.get(i).imgUrl).asBitmap()
                            .placeholder(R.drawable.bg_spot_start_default)
                            .error(R.drawable.bg_spot_start_default).into(spot_style_one);
                    break;
                case 1:
                    if(mInfoBean.styles.get(1).enabled){
                        mCurrentStyleId = R.id.spot_style_select_two;
                        spot_style_select_two.setImageResource(R.drawable.icon_spot_style_yes);

                    } else {
                        spot_style_select_two.setImageResource(R.drawable.icon_spot_style_no);
                    }
                    spot_style_two_welcome.setText(mInfoBean.styles.get(1).welcoming);
                    Glide.with(this).load(mInfoBean.styles.get(i).imgUrl).asBitmap()
                            .placeholder(R.drawable.bg_spot_start_default)
                            .error(R.drawable.bg_spot_start_default).into(spot_style_two);
                    break;
                // Style three sets only its icon and image, since no welcome text view exists for
                // it.
                case 2:
                    if(mInfoBean.styles.get(2).enabled){
                        mCurrentStyleId = R.id.spot_style_select_three;
                        spot_style_select_three.setImageResource(R.drawable.icon_spot_style_yes);
                    } else {
                        spot_style_select_three.setImageResource(R.drawable.icon_spot_style_no);
                    }
                    Glide.with(this).load(mInfoBean.styles.get(i).imgUrl).asBitmap()
                            .placeholder(R.drawable.bg_spot_start_default)
                            .error(R.drawable.bg_spot_start_default).into(spot_style_three);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mInfoBean.enabled = isChecked;
        if(isChecked){
            CommonUtils.showToast(getString(R.string.open_spot_page));
        } else {
            CommonUtils.showToast(getString(R.string.close_spot_page));
        }
        setBottomVisable(isChecked);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the hidden areas' space, so the layout does not shift when the
     * page is switched off.
     */
    private void setBottomVisable(boolean visable){
        if(visable){
            ll_spot_style_wrap.setVisibility(View.VISIBLE);
            ll_edit_layout.setVisibility(View.VISIBLE);
        } else {
            ll_spot_style_wrap.setVisibility(View.INVISIBLE);
            ll_edit_layout.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rl_style_one, R.id.rl_style_three, R.id.rl_style_two, R.id.edit_start_welcome_word,
            R.id.upload_start_pic, R.id.tv_commonToolbar_ok, R.id.tv_commonToolbar_back})
    public void onSelectStyle(View v){
        switch (v.getId()){
            case R.id.rl_style_one:
                mCurrentStyleId = R.id.spot_style_select_one;
                spot_style_select_one.setImageResource(R.drawable.icon_spot_style_yes);
                spot_style_select_two.setImageResource(R.drawable.icon_spot_style_no);
                spot_style_select_three.setImageResource(R.drawable.icon_spot_style_no);
                mInfoBean.styles.get(0).enabled = true;
                mInfoBean.styles.get(1).enabled = false;
                mInfoBean.styles.get(2).enabled = false;
                edit_start_welcome_word.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_style_two:
                mCurrentStyleId = R.id.spot_style_select_two;
                spot_style_select_one.setImageResource(R.drawable.icon_spot_style_no);
                spot_style_select_two.setImageResource(R.drawable.icon_spot_style_yes);
                spot_style_select_three.setImageResource(R.drawable.icon_spot_style_no);
                mInfoBean.styles.get(0).enabled = false;
                mInfoBean.styles.get(1).enabled = true;
                mInfoBean.styles.get(2).enabled = false;
                edit_start_welcome_word.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_style_three:
                mCurrentStyleId = R.id.spot_style_select_three;
                spot_style_select_one.setImageResource(R.drawable.icon_spot_style_no);
                spot_style_select_two.setImageResource(R.drawable.icon_spot_style_no);
                spot_style_select_three.setImageResource(R.drawable.icon_spot_style_yes);
                mInfoBean.styles.get(0).enabled = false;
                mInfoBean.styles.get(1).enabled = false;
                mInfoBean.styles.get(2).enabled = true;
                edit_start_welcome_word.setVisibility(View.GONE);
                break;
            case R.id.edit_start_welcome_word:
                // Opens a text dialog prefilled with the current style's welcome text, with the
                // cursor placed at the end. For style three nothing is prefilled, but its entry is
                // hidden in that case anyway.
                final ConfirmEditDialog editDialog = new ConfirmEditDialog(this, getString(R.string.edit_spot_welcome_word), 20);
                editDialog.setDialogNumberInvisable();
                editDialog.setErrorStr(R.string.welcome_word_not_be_null);
                if(mCurrentStyleId==R.id.spot_style_select_one){
                    editDialog.getEditCount().setText(spot_style_one_welcome.getText().toString());
                    editDialog.getEditCount().setSelection(spot_style_one_welcome.getText().toString().length());
                } else if(mCurrentStyleId==R.id.spot_style_select_two){
                    editDialog.getEditCount().setText(spot_style_two_welcome.getText().toString());
                    editDialog.getEditCount().setSelection(spot_style_two_welcome.getText().toString().length());
                }
                editDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                    @Override
                    public void onFinished(String text) {
                        // Empty input keeps the dialog open and shows the error. Non-empty input
                        // closes the dialog and writes the text to both the label and the bean of
                        // the current style.
                        if (!TextUtils.isEmpty(text)) {
                            editDialog.dismiss();
                            if(mCurrentStyleId==R.id.spot_style_select_one){
                                spot_style_one_welcome.setText(text);
                                mInfoBean.styles.get(0).welcoming = text;
                            } else if(mCurrentStyleId==R.id.spot_style_select_two){
                                spot_style_two_welcome.setText(text);
                                mInfoBean.styles.get(1).welcoming = text;
                            }
                        } else {
                            editDialog.showError(getString(R.string.welcome_word_not_be_null));
                        }
                    }
                });
                editDialog.show();
                break;
            case R.id.upload_start_pic:
                showBottomUploadImageDialog();
                break;
            case R.id.tv_commonToolbar_ok:
                saveSpotStartPageSet();
                break;
            case R.id.tv_commonToolbar_back:
                finish();
                break;
        }
    }

    /**
     * Bottom sheet with four choices. Position 0 resets to the default, position 1 takes a photo,
     * position 2 picks from the gallery, and position 3 (cancel) has no case, so it only shows the
     * toast with its own text, like every other choice.
     */
    public void showBottomUploadImageDialog() {
        final String[] itemStrArr = new String[]{getString(R.string.spot_use_default_pic), getString(R.string.spot_take_pic), getString(R.string.spot_select_pic), getString(R.string.spot_dialog_cancel)};
        BottomSheetListDialog listDialog = new BottomSheetListDialog(this, R.layout.dialog_bottom_list_item,
                itemStrArr, new BottomSheetListDialog.BottomItemClick() {
            @Override
            public void itemClick(int position) {
                CommonUtils.showToast(itemStrArr[position]);
                switch (position) {
                    case 0:
                        // The default reset shows the bundled drawable at once and copies the
                        // style's urlDef into imgUrl, so a later save stores the default URL for
                        // that style.
                        switch (mCurrentStyleId){
                            case R.id.spot_style_select_one:
                                spot_style_one.setImageResource(R.drawable.bg_spot_start_default);
                                mInfoBean.styles.get(0).imgUrl = mInfoBean.styles.get(0).urlDef;
                                break;
                            case R.id.spot_style_select_two:
                                spot_style_two.setImageResource(R.drawable.bg_spot_start_default);
                                mInfoBean.styles.get(1).imgUrl = mInfoBean.styles.get(1).urlDef;
                                break;
                            case R.id.spot_style_select_three:
                                spot_style_three.setImageResource(R.drawable.bg_spot_start_default);
                                mInfoBean.styles.get(2).imgUrl = mInfoBean.styles.get(2).urlDef;
                                break;
                        }

                        break;
                    case 1: //拍照
                        takePhone();
                        break;
                    case 2:
                        choosePhone();
                        break;
                }
            }
        });
        listDialog.show();
    }

    @Override
    public void loadData() {
        // Requests the settings for the logged-in merchant's code. Results are observed on the
        // main thread because onResponse updates views through setView.
        UserInfoHelper userInfo = BaseContext.getInstance().getUserInfo();
        SpotStartPageRequestBean requestBean = new SpotStartPageRequestBean();
        requestBean.merchantCode = userInfo.getMerchantCode();
        JyAPIUtil.jyApi.getSpotStartPageInfo(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<SpotStartSaveInfoRequestBean>(this){
            @Override
            public void onResponse(SpotStartSaveInfoRequestBean result) {
                if(mInfoBean != null){
                    // The server result replaces the whole local bean, including the three
                    // placeholder styles built in initViewsAndEvents. The click handlers index
                    // styles 0 to 2, so a shorter or missing list is filled up to three entries.
                    mInfoBean = result;
                    if (mInfoBean.styles == null) mInfoBean.styles = new ArrayList<>();
                    while (mInfoBean.styles.size() < 3) mInfoBean.styles.add(new SpotStartSaveInfoRequestBean.StyleBean());
                    // setView runs only after the list is padded, so its fixed indices and later
                    // clicks cannot go past the end.
                    setView();
                }
            }

            // Both error overrides only delegate, so error reporting is left to
            // ProgressSubscriber.
            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {
                return super.onError(errorResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Sends the whole bean as edited. The two timestamps are set to null on the local object
     * first, so the save request carries null for both. Only a response whose data is true shows
     * the success toast; false produces no message.
     */
    public void saveSpotStartPageSet(){
        if(mInfoBean != null){
            mInfoBean.createTime = null;
            mInfoBean.updateTime = null;
            JyAPIUtil.jyApi.saveSpotStartPageInfo(mInfoBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<SpotStartSaveInfoResponseBean>(this){
                @Override
                public void onResponse(SpotStartSaveInfoResponseBean result) {
                    if(result.data){
                        CommonUtils.showToast(getString(R.string.spot_info_save_success));
                    }
                }
            });
        } else {
            CommonUtils.showToast(getString(R.string.spot_para_null));
        }
    }

    /**
     * Shows the chosen picture in the current style's preview right away. The bean's imgUrl
     * changes only later, when the upload response arrives.
     */
    private void setStyleBackPic(Bitmap bitmap){
        switch (mCurrentStyleId){
            case R.id.spot_style_select_one:
                spot_style_one.setImageBitmap(bitmap);
                break;
            case R.id.spot_style_select_two:
                spot_style_two.setImageBitmap(bitmap);
                break;
            case R.id.spot_style_select_three:
                spot_style_three.setImageBitmap(bitmap);
                break;
        }
    }

    /**
     * Creates a fixed folder under the external storage root if needed and a new file named from
     * the current milliseconds plus .jpg. The file URI is passed as EXTRA_OUTPUT, so the camera
     * stores the full image there and onActivityResult reads it back through imageUri.
     */
    void takePhoto() {
        //执行拍照前，应该先判断SD卡是否存在
        File file = new File(Environment.getExternalStorageDirectory(), "zouma");//Environment.getExternalStorageDirectory()获得SD卡的路径
        if (!file.exists()) {
            file.mkdir();
        }
        output = new File(file, System.currentTimeMillis() + ".jpg");

        try {
            if (output.exists()) {
                output.delete();
            }
            // Failures while deleting or creating the file are only printed, and the camera is
            // still launched.
            output.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO); //启动照相
    }
    /**
     * Checks only write-storage before deciding. When it is missing, write-storage and camera are
     * requested together, and takePhoto then runs from onRequestPermissionsResult with code 6
     * instead of here.
     */
    public void takePhone() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(SpotStartPageActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            //说明已经获取到权限了 ，这个时候就直接拍照
            takePhoto();
        }
    }

    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE); //打开相册
        return;
    }
    /**
     * Same pattern as takePhone, but it asks only for write-storage under code 7 and continues
     * with choosePhoto.
     */
    public void choosePhone() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(SpotStartPageActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE2);
        } else {
            //说明已经获取到权限了 ，这个时候就直接打开相册
            choosePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera result intent is not read here; the image is read back from
                        // the file URI saved in takePhoto.
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        Bitmap bit = BitmapFactory.decodeStream(in); //显示选择的拍照的图片
                        if (in != null) {
                            in.close();
                        }
                        setStyleBackPic(bit);
                        // The camera file is uploaded as taken, from its own path, while gallery
                        // images below are compressed first.
                        uploadImage(imageUri.getPath());
                    } catch (Exception e) {
                        LogUtils.i("e = " + e.getMessage());
                        Toast.makeText(SpotStartPageActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LogUtils.i("take photo error");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = data.getData(); //这里获得的是相册图片的uri
                        InputStream in = getContentResolver().openInputStream(uri);
                        Bitmap bit = BitmapFactory.decodeStream(in);
                        if (in != null) {
                            in.close();
                        }
                        setStyleBackPic(bit);
                        // The content URI is turned into a filesystem path through MediaStore, and
                        // CompressUtils writes a compressed copy. That copy's path is what gets
                        // uploaded.
                        String tmp = CompressUtils.getCompressedFile(this, new File(getRealPathFromUri(this, uri))).getAbsolutePath();
                        uploadImage(tmp);
                    } catch (Exception e) {
                        LogUtils.i("e = " + e.getMessage());
                        Toast.makeText(SpotStartPageActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LogUtils.i("select photo error");
                }
                break;
        }
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns its value from the first row.
     * The finally block closes the cursor on every path once the query has returned one.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The result of moveToFirst is not checked. An empty result makes getString throw, and
            // in this screen that exception reaches the catch in onActivityResult.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            //判断是否获得拍照所需权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();//获取权限
            } else {
                Toast.makeText(SpotStartPageActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                //没有权限
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            //判断是否获得读写存储权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();//获取权限
            } else {
                Toast.makeText(SpotStartPageActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                //没有权限
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Shared by all uploads in this screen. It counts down on each retry and is set back to 10 on
     * any successful response.
     */
    int retryCount = 10;
    /**
     * Sends the file as one multipart form field named file, using the file's own name and the
     * image/jpeg type, with responses handled on the main thread.
     */
    private void uploadImage(final String path){
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part bodu = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        JyAPIUtil.jyApi.uploadMultipart(bodu).observeOn(AndroidSchedulers.mainThread()).safeSubscribe(new ProgressSubscriber<String>(this){
            @Override
            public void onResponse(String result) {
                retryCount = 10;
                LogUtils.e(result);
                try {
                    // Expects a JSON object with a urls array and takes its first element as the
                    // image URL. A response without urls leaves the bean unchanged, and malformed
                    // JSON is only logged.
                    JSONObject object = new JSONObject(result);
                    if (object.has("urls")) {
                        // The target style is chosen from mCurrentStyleId as it is when the
                        // response arrives.
                        switch (mCurrentStyleId){
                            case R.id.spot_style_select_one:
                                mInfoBean.styles.get(0).imgUrl = object.getJSONArray("urls").getString(0);
                                break;
                            case R.id.spot_style_select_two:
                                mInfoBean.styles.get(1).imgUrl = object.getJSONArray("urls").getString(0);
                                break;
                            case R.id.spot_style_select_three:
                                mInfoBean.styles.get(2).imgUrl = object.getJSONArray("urls").getString(0);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                //协议异常时延迟2秒重试上传，最多重试retryCount次
                if (e instanceof ProtocolException && retryCount > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadImage(path);
                            retryCount--;
                        }
                    }, 2000);
                } else {
                    super.onError(e);
                }
            }
        });
    }
}
