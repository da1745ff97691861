/*
 * Renders a scenic spot list component: a two-column grid of spots plus optional sort and city
 * filter elements, all inside one view inflated at construction. setData fills the grid from the
 * component's JSON. When that JSON is missing, can't be parsed or has no spots, it falls back to
 * showDefaultView, which hides the grid and loads the component's picture from componentUrl. Each
 * call builds a fresh adapter, while the holder, view and item decoration persist. getData always
 * returns null.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.gson.Gson
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.Utils.SpaceItemDecoration
import com.quanoto.automini.merchant.miniapp.adapter.ShopScenicAdapter
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate
import com.quanoto.automini.merchant.miniapp.bean.ScenicBean
import com.quanoto.automini.merchant.miniapp.bean.ShopScenicBean
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager

class ShopScenicViewManager(private val mContext: Context) : IComponentViewManager {

    override fun getData(): ComponentsInTemplate? {
        return null
    }

    private val view: View
    private val holder: ShopScenicManagerHolder

    init {
        view = View.inflate(mContext, R.layout.item_scenic, null)
        holder = ShopScenicManagerHolder(view, this)
    }

    /**
     * Returns true on every path, including the fallbacks; failures are handled inside by showing
     * the default view and are not reported to the caller.
     */
    override fun setData(data: ComponentsInTemplate): Boolean {
        if (data.componentData == null) {
            showDefaultView(data)
        } else {
            try {
                val bean = Gson().fromJson(data.componentData, ScenicBean::class.java)
                // sceneSortEnable shows or hides rlLeftOut, and sceneCityFilterEnable does the
                // same for rlRight. Both default to false in ScenicBean, so JSON that omits them
                // hides both.
                if (bean!!.sceneSortEnable) {
                    holder.itemView.findViewById<View>(R.id.rlLeftOut).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.rlLeftOut).visibility = View.GONE

                }

                if (bean.sceneCityFilterEnable) {
                    holder.itemView.findViewById<View>(R.id.rlRight).visibility = View.VISIBLE

                } else {
                    holder.itemView.findViewById<View>(R.id.rlRight).visibility = View.GONE
                }

                val shopList: List<ShopScenicBean>? = bean.scenicSpotVO
                //判断景区是否为空,为空的话显示默认图
                if (shopList == null || shopList.isEmpty()) {
                    showDefaultView(data)
                } else {
                    // A non-empty list swaps the default image for the grid, undoing an earlier
                    // fallback on this reused view.
                    holder.itemView.findViewById<View>(R.id.ivDefaultComponent).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.rlView).visibility = View.VISIBLE
                }

                // A new adapter is created on every call and gets its list after being attached to
                // a two-column grid.
                val adapter = ShopScenicAdapter(mContext)
                val gridLayoutManager = GridLayoutManager(mContext, 2)
                val spaceItemDecoration = SpaceItemDecoration(14)
                val rlView = holder.itemView.findViewById<View>(R.id.rlView) as RecyclerView
                rlView.layoutManager = gridLayoutManager
                // The view outlives setData calls, so adding the spacing decoration only when none
                // exists keeps repeated calls from stacking gaps between items.
                if (rlView.itemDecorationCount == 0) {
                    rlView.addItemDecoration(spaceItemDecoration)
                }
                rlView.adapter = adapter
                adapter.setData(shopList as ArrayList<ShopScenicBean>)
            } catch (e: Throwable) {
                e.printStackTrace()
                showDefaultView(data)
            }
        }

        return true
    }

    /**
     * Hides the grid and shows ivDefaultComponent. A custom target then sets the loaded picture
     * there, or icon_scenic_default as the error drawable when the load fails.
     */
    fun showDefaultView(data: ComponentsInTemplate) {
        holder.itemView.findViewById<View>(R.id.ivDefaultComponent).visibility = View.VISIBLE
        holder.itemView.findViewById<View>(R.id.rlView).visibility = View.GONE
        Glide
                .with(mContext)
                .load(data.componentUrl)
                .dontAnimate()
                .placeholder(R.drawable.icon_scenic_default)
                .error(R.drawable.icon_scenic_default)
                .into(object : SimpleTarget<GlideDrawable>() {
                    override fun onResourceReady(resource: GlideDrawable?, glideAnimation: GlideAnimation<in GlideDrawable>) {
                        // The null check keeps the current image when Glide delivers no drawable.
                        if (resource != null) {
                            holder.itemView.findViewById<ImageView>(R.id.ivDefaultComponent).setImageDrawable(resource)
                        }
                    }

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        if (errorDrawable != null) {
                            holder.itemView.findViewById<ImageView>(R.id.ivDefaultComponent).setImageDrawable(errorDrawable)
                        }
                    }
                })
        holder.itemView.findViewById<View>(R.id.rlView).visibility = View.GONE
    }

    override fun getHolder(): ComponentBaseViewHolder {
        return holder
    }

    inner class ShopScenicManagerHolder(itemView: View, viewManager: IComponentViewManager) : ComponentBaseViewHolder(itemView, viewManager)
}
