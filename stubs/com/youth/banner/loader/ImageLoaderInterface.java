/* Stand-in for youth Banner 1.4.x (com.youth.banner): makes the view of one banner page and shows
 * one item (a URL, a resource id ...) in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
