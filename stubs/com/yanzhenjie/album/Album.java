/* Stand-in for the yanzhenjie Album 1.x calls (com.yanzhenjie.album.Album): picking one image
 * goes to the system picker (ACTION_GET_CONTENT for images, with the crop request as extras), and
 * the chosen path is read back from the result intent. */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class Album {

    /** Result extra of a picker that answers with file paths. */
    public static final String KEY_OUTPUT_IMAGE_PATH_LIST = "album.output.image.path.list";

    /**
     * Starts the image picker for a result. The toolbar and menu colours style the album's own
     * screens, which the system picker does not have; the crop size and aspect go along as the
     * picker's crop extras.
     */
    public static void startAlbumWithCrop(Activity activity, ArrayList<String> checkedList, int requestCode,
                                          int toolbarColor, int menuTextColor, int cropSize,
                                          int aspectX, int aspectY) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize * aspectY / aspectX);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen image paths: the path list extra, or else the path of a file:// result. null
     * when the result names no local file.
     */
    public static ArrayList<String> parseResult(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_PATH_LIST);
        if (paths != null) {
            return paths;
        }
        Uri uri = data.getData();
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            paths = new ArrayList<>();
            paths.add(uri.getPath());
            return paths;
        }
        return null;
    }
}
