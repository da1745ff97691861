/*
 * Edits the shop's photo list, shown as grid tiles with an extra add tile while fewer than six
 * photos are listed. mData holds the photo paths or URLs and mImgList the tile beans; handingList
 * rebuilds the tiles from a path list by dropping the add marker, numbering the photos and
 * appending the add tile. Picked photos are compressed and uploaded, and the returned URL is
 * appended. Results from the preview screen and the delete callback also pass through handingList.
 * Save returns the paths with type "3"; back compares them with the starting list and asks before
 * discarding changes.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CompressUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.adapter.BasicGridAdapter;
import com.quanoto.automini.merchant.shop.bean.ShowImgTagBean;
import com.quanoto.automini.merchant.shop.callback.ShopImgCallBack;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册 图片页面
 */

public class ShopBasicImgActivity extends BaseActivity implements ShopImgCallBack {
    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.title_view)
    CommonTitleView title_view;

    /**
     * Key for both the incoming string list and the tile-bean list returned by the preview screen.
     */
    protected static final String IMGLIST = "imgList";

    /**
     * Request code an album result must carry to be treated as a picked photo.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1002;
    public static final String TYPE = "type";
    public static final String POSITION = "position";
    /**
     * Marker path of the add tile. It is stripped before saving and before comparing with the
     * starting list.
     */
    public static final String ADDIMG = "addimg";

    /**
     * Tiles in grid order, including a trailing add tile when there is one; positions from the
     * adapter callbacks index into this list.
     */
    protected List<ShowImgTagBean> mImgList;

    /**
     * The list is cast to Serializable, so callers must pass a serializable implementation such as
     * ArrayList.
     */
    public static Intent newIntent(Activity activity, List<String> imgList) {
        Intent intent = new Intent(activity, ShopBasicImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMGLIST, (Serializable) imgList);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Packs tile beans under IMGLIST in the shape that the 200 branch of onActivityResult reads.
     */
    public static Intent resultIntent(Activity activity, List<ShowImgTagBean> mImgList) {
        Intent intent = new Intent(activity, ShopBasicImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMGLIST, (Serializable) mImgList);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_basic_img;
    }

    private BasicGridAdapter adapter;
    private List<String> mData;
    /**
     * Separate copy of the starting list, so later changes to mData do not move the baseline used
     * by backClick.
     */
    protected List<String> oldData;

    @Override
    public void initViewsAndEvents() {
        mData = new ArrayList<>();
        title_view.setTitleMsg("店铺照片");

        title_view.setRightText(R.string.common_save);
        title_view.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                rightClick();
            }
        });
        title_view.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backClick();
            }
        });
        mImgList = new ArrayList<>();

    }

    /**
     * Collects every tile path except the add marker, in grid order, and returns them with type
     * "3" and their count as text; four photos plus the add tile give "4" and four paths.
     */
    protected void rightClick() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).getPath().equals(ADDIMG)) {
                list.add(mImgList.get(i).getPath());
            }
        }
        setResult(200, ShopBasicInformationActivity.resultIntent(this, "3", String.valueOf(list.size()), list));
        finish();
    }


    @Override
    public void loadData() {
        // The starting list comes from the launch extras; mData is then that same list object,
        // which handingList edits in place.
        mData = (List<String>) getIntent().getExtras().getSerializable(IMGLIST);
        oldData = new ArrayList<>();
        oldData.addAll(mData);
        handingList(mData);
    }

    /**
     * Mutates the list it is given, removing only the last add marker found. Tags are zero-based
     * positions and the add tile takes the next number, so three photos become tags 0 to 2 plus an
     * add tile tagged 3, while six photos get no add tile.
     */
    private void handingList(List<String> imgList) {
        mImgList.clear();
        List<ShowImgTagBean> list = new ArrayList<>();
        int removeI = -1;
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).equals(ADDIMG)) {
                removeI = i;
            }
        }
        if (removeI != -1) {
            imgList.remove(removeI);
        }

        for (int i = 0; i < imgList.size(); i++) {
            ShowImgTagBean bean = new ShowImgTagBean();
            bean.setPath(imgList.get(i));
            bean.setTag(i);
            list.add(bean);
        }
        if (list.size() < 6) {
            ShowImgTagBean bean = new ShowImgTagBean();
            bean.setPath(ADDIMG);
            bean.setTag(list.size());
            list.add(bean);
        }
        mImgList.addAll(list);

        // The adapter is created on the first call; later calls swap in the new list and refresh
        // the grid. The adapter holds list, while mImgList holds the same beans in a separate
        // list.
        if (adapter == null) {
            adapter = new BasicGridAdapter(list, this, this);
            grid_view.setAdapter(adapter);
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first picked path is used; it is compressed into a new file, and that file is
        // uploaded rather than the original.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> hasChoosePath = (ArrayList<String>) Album.parseResult(data);
            if (hasChoosePath != null) {
                String path = hasChoosePath.get(0);
                String tmp = CompressUtils.getCompressedFile(this, new File(path)).getAbsolutePath();
                uploadImage(tmp);
            }
        } else if (resultCode == 200) {
            LogUtils.e("resultCode == 200resultCode == 200resultCode == 200resultCode == 200resultCode == 200resultCode == 200resultCode == 200resultCode == 200");
            // Edited tiles come back from the preview screen. Their paths may include the add
            // marker; they replace mData and are rebuilt by handingList.
            List<ShowImgTagBean> list = (List<ShowImgTagBean>) data.getExtras().getSerializable(IMGLIST);
            List<String> dataList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                dataList.add(list.get(i).getPath());
            }
            mData.clear();
            mData.addAll(dataList);
            handingList(dataList);
        }

    }

    /**
     * Shared by every upload in progress as the count of retries left after protocol errors; any
     * successful upload resets it to 10.
     */
    int retryCount = 10;

    /**
     * Sends the file as a multipart part named "file" with type image/jpeg.
     */
    private void uploadImage(final String path) {
        final File file = new File(path);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        final MultipartBody.Part bodu = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        JyAPIUtil.jyApi.uploadMultipart(bodu).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        retryCount = 10;
                        LogUtils.e(result);
                        try {
                            // Only the first URL of the response's "urls" array is added. A
                            // response without that key leaves the grid unchanged, and a JSON
                            // error is only logged.
                            JSONObject object = new JSONObject(result);
                            if (object.has("urls")) {
                                mData.add(object.getJSONArray("urls").getString(0));
                                handingList(mData);
                            }
                        } catch (JSONException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ProtocolException is retried, after 2 seconds, at most 10 times.
                        // The counter is decremented after the retry is started. Other errors, or
                        // running out of retries, add nothing to the grid and show the base
                        // subscriber's error toast.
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

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Removes the tile at grid position i and rebuilds mData from every remaining tile path;
     * handingList then drops the add marker and adds it back. Deleting one of six photos leaves
     * five plus an add tile tagged 5.
     */
    @Override
    public void delete(int i) {
        mImgList.remove(i);
        mData.clear();
        for(int j =0;j < mImgList.size();j++){
            mData.add(mImgList.get(j).getPath());
        }
        handingList(mData);
    }

    @Override
    public void show(int position) {
        // Opens the preview with all tiles, the add tile included, at the tapped position. Request
        // code 1 is not checked; the 200 branch of onActivityResult handles the result.
        startActivityForResult(ShopBasicShowImgActivity.newIntent(this, mImgList, position), 1);
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    /**
     * The comparison is order-sensitive, so the same photos in a new order count as a change, as
     * does any difference in count.
     */
    protected void backClick() {
        boolean flag = true;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).getPath().equals(ADDIMG)) {
                list.add(mImgList.get(i).getPath());
            }
        }
        LogUtils.e("oldData.size()-->" + oldData.size());
        LogUtils.e("list.size()-->" + list.size());
        if (oldData.size() == list.size()) {
            for (int i = 0; i < oldData.size(); i++) {
                LogUtils.e("oldData-->" + oldData.get(i).toString());
                LogUtils.e("list-->" + list.get(i).toString());
                if (!oldData.get(i).toString().equals(list.get(i).toString())) {
                    flag = false;
                }
            }
        } else {
            flag = false;
        }
        if (flag) {
            finish();
        } else {
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ShopBasicImgActivity.this, "您确认要退出编辑？");
            dialog.setContent("您编辑的内容将不保存");
            dialog.setConfirmText("退出");
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });


            dialog.show();
        }
    }

}
