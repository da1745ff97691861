/*
 * Shows a scenic spot map component as one image inside a view that is inflated once, at
 * construction. setData parses the component's JSON and starts a Glide load of the first image
 * into iv_scenic_spot. The component is stored only when that succeeds, so getData returns the
 * last component applied without error.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate
import com.quanoto.automini.merchant.miniapp.bean.ScenicSpotMapComponentBean
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager

class ScenicSpotMapViewManager(private val context: Context) : IComponentViewManager {
    private val holder: ScenicSpotMapViewHolder
    /** 当前组件的数据实体类 */
    private var data: ComponentsInTemplate? = null

    init {
        val view = View.inflate(this.context, R.layout.view_scenic_spot_map, null)
        holder = ScenicSpotMapViewHolder(view, this)
    }

    override fun setData(data: ComponentsInTemplate): Boolean {
        return try {
            // An empty images list makes get(0) throw. The catch then returns false and leaves the
            // stored component unchanged.
            val urlData = Gson().fromJson(data.componentData, ScenicSpotMapComponentBean::class.java)
            holder.let {
                Glide.with(context)
                        .load(urlData?.images?.get(0)?.picUrl)
                        .asBitmap()
                        .error(R.drawable.ic_scenic_spot_map)
                        .into(holder.itemView.findViewById<View>(R.id.iv_scenic_spot) as ImageView)
            }

            this.data = data
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getData(): ComponentsInTemplate? {
        return data
    }

    override fun getHolder(): ComponentBaseViewHolder {
        return holder
    }

    /**
     * Wraps the inflated view together with this manager as its parent.
     */
    inner class ScenicSpotMapViewHolder(itemView: View, parentView: IComponentViewManager) : ComponentBaseViewHolder(itemView, parentView)
}
