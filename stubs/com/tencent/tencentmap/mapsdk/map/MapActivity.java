/* Stand-in for the Tencent raster map SDK (com.tencent.tencentmap.mapsdk.map): the Activity base
 * class of screens holding a MapView. The stand-in MapView renders nothing, so there is no map
 * state for this class to pause or restore. */
package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

public class MapActivity extends Activity {
}
