/*
 * Clickable text span drawn with a given color, dp size, optional fake bold and no underline; a
 * tap opens a fixed article page in WebviewActivity.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.base.WebviewActivity;

public class NoLineClickSpan extends ClickableSpan {

    int font_size ;
    boolean isBold;
    Context context;
    int mColor;

    public NoLineClickSpan(int font_size,boolean isBold,Context context,int color) {
        super();
        this.font_size = font_size;
        this.isBold = isBold;
        this.context = context;
        this.mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);//设置文字颜色
        //设置文字的单位要由 TypedValue来转换，所以要用applyDimension方法！
        ds.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,font_size,context.getResources().getDisplayMetrics()));
        //设置字体是否加粗
        ds.setFakeBoldText(isBold);
        //设置是否显示下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // No page is opened when CheckUtil.isEmpty reports the context as empty.
        if(CheckUtil.isEmpty(context))return;

        String url = "https://m.merchant.example/article/82599.html";
        WebviewActivity.newInstance(context, url, null);
    }
}
