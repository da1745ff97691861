/*
 * Shows a grid of photo cells where an item whose path is "addimg" becomes a "+" cell and every
 * other item shows its image. Tapping "+" opens the Album picker with cropping under request code
 * ACTIVITY_REQUEST_SELECT_PHOTO. Image cells load a path containing "http" through
 * ImageLoadedrManager and decode any other path from a file at reduced size. Taps and confirmed
 * deletions are reported to ShopImgCallBack with the cell's position, and the callback owns the
 * list changes that follow.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.shop.bean.ShowImgTagBean;
import com.quanoto.automini.merchant.shop.callback.ShopImgCallBack;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.timepicker.SelectPhotoDialg;
import com.yanzhenjie.album.Album;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BasicGridAdapter extends BaseAdapter {
    private Activity mContext;
    private List<ShowImgTagBean> mDataList;
    /**
     * Request code handed to the Album picker so the activity can recognize the picked photo when
     * the result comes back.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1002;
    private SelectPhotoDialg mSelectPhotoDialg;
    private ShopImgCallBack callBack;

    public BasicGridAdapter(List<ShowImgTagBean> datalist, Activity context, ShopImgCallBack callBack) {
        this.callBack = callBack;
        mDataList = datalist;
        mContext = context;
    }

    /**
     * Only the list reference is replaced; the grid redraws after the caller calls
     * notifyDataSetChanged.
     */
    public void setList(List<ShowImgTagBean> datalist) {
        this.mDataList = datalist;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list throws here.
        return mDataList.size();
    }

    /**
     * Type 0 is the "addimg" cell and type 1 is an image, matching the two types reported below so
     * a recycled view is only reused for the same type; a null path throws.
     */
    @Override
    public int getItemViewType(int position) {
        //设置要绘制那种类型的View
        return mDataList.get(position).getPath().equals("addimg") ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new cell is inflated without a parent and its two image views are cached in the tag,
        // so recycled cells skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_recycleview, null);
            viewHolder = new ViewHolder();
            viewHolder.basic_cancel = (ImageView) convertView.findViewById(R.id.basic_cancel);
            viewHolder.basic_img = (ImageView) convertView.findViewById(R.id.basic_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The "addimg" cell hides the cancel button and shows the plus icon centered on a grey
        // background.
        if (mDataList.get(position).getPath().equals("addimg")) { //设置 “+” 按钮的图片
            viewHolder.basic_cancel.setVisibility(View.GONE);
            viewHolder.basic_img.setBackgroundResource(R.color.color_eeeeee);
            viewHolder.basic_img.setImageResource(R.mipmap.ic_plus);
            viewHolder.basic_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.basic_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActionSheet();
                }
            });
        } else {    //设置显示图片
            // The plus icon acts as a placeholder that the image below replaces.
            viewHolder.basic_img.setBackgroundResource(R.color.color_eeeeee);
            viewHolder.basic_img.setImageResource(R.mipmap.ic_plus);
            // Image and listeners are set only when the item's tag equals its position, for
            // example tag 2 at position 2; otherwise the cell keeps the placeholder and its cancel
            // visibility is left unchanged.
            if (mDataList.get(position).getTag() == position) {
                viewHolder.basic_cancel.setVisibility(View.VISIBLE);
                // Any path containing "http" anywhere is loaded as a URL; every other path is
                // treated as a local file.
                if (mDataList.get(position).getPath().indexOf("http") > -1) {
                    ImageLoadedrManager.getInstance().display(mContext,mDataList.get(position).getPath(),viewHolder.basic_img);
                } else {
                    // The file is decoded at reduced size by path2Bitmap and stretched to fill the
                    // cell with FIT_XY.
                    Bitmap bitmap = path2Bitmap(mDataList.get(position).getPath());
                    viewHolder.basic_img.setImageBitmap(bitmap);
                    viewHolder.basic_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                viewHolder.basic_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e(" viewHolder.basic_img.setOnClickListener viewHolder.basic_img.setOnClickListener viewHolder.basic_img.setOnClickListener viewHolder.basic_img.setOnClickListener");
                        // The position passed is the value captured when this cell was drawn.
                        callBack.show(position);
                    }
                });
                viewHolder.basic_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A confirmation dialog asks whether to delete the photo and labels its
                        // confirm button "Delete"; cancelling only closes the dialog.
                        final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "您确认要删除此照片吗?");
                        dialog.setConfirmText("删除");
                        dialog.setCancelClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletion itself is left to the callback, which receives the
                                // cell's position.
                                callBack.delete(position);
                            }
                        });

                        dialog.show();
                    }
                });
            }
        }
        return convertView;
    }


    public void showActionSheet() {

        // Opens the Album picker with cropping using white and black colors from resources; the
        // pick returns to mContext under ACTIVITY_REQUEST_SELECT_PHOTO.
        Album.startAlbumWithCrop(mContext, null, ACTIVITY_REQUEST_SELECT_PHOTO, ContextCompat.getColor(mContext, R.color.color_ffffff),
                ContextCompat.getColor(mContext, R.color.kit_color_black), 800, 4, 3);
    }


    static class ViewHolder { //Gridview优化
        public ImageView basic_img;
        public ImageView basic_cancel;
    }

    /**
     * Opens the file and decodes it at one quarter of each side, so a 4000x3000 photo becomes
     * 1000x750, one sixteenth of the pixels; a missing file only prints the exception and leaves
     * the stream null.
     */
    public static Bitmap path2Bitmap(String path) {
        InputStream is = null;
        try {
            is = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A 100 KB scratch buffer is reused during decoding.
        opts.inTempStorage = new byte[100 * 1024];
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inSampleSize = 4;
        opts.inInputShareable = true;
        Bitmap bp = BitmapFactory.decodeStream(is, null, opts);
        // The stream is closed only when it was opened, and a failure to close is printed rather
        // than thrown.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bp;
    }

}
