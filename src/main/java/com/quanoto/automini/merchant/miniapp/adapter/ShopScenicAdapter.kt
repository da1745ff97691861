/*
 * Feeds scenic spot records into a RecyclerView, with one item_scenic_item row inflated per
 * record. The list comes from setData or the public field and is stored as given, not copied. Each
 * bind looks up the row's views by id and fills them from the record at that position: picture,
 * name, star rating and distance.
 */
package com.quanoto.automini.merchant.miniapp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.miniapp.bean.ShopScenicBean

class ShopScenicAdapter(private val mContext: Context) : RecyclerView.Adapter<ShopScenicAdapter.ViewHolder>() {

    var list: List<ShopScenicBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopScenicAdapter.ViewHolder {

        val view = View.inflate(mContext, R.layout.item_scenic_item, null)

        return ShopScenicAdapter.ViewHolder(view)
    }

    /**
     * Only the first entry of images is loaded, and Glide shows icon_default_shop in its place
     * when that load fails.
     */
    override fun onBindViewHolder(holder: ShopScenicAdapter.ViewHolder, position: Int) {

        Glide.with(mContext)
                .load(list!![position].images!![0].picUrl)
                .asBitmap()
                .error(R.mipmap.icon_default_shop)
                .into(holder.itemView.findViewById<View>(R.id.ivPic) as ImageView)
        (holder.itemView.findViewById<View>(R.id.tvScenicName) as TextView).text = list!![position].scenicName
        (holder.itemView.findViewById<View>(R.id.tvStar) as TextView).text = list!![position].star
        (holder.itemView.findViewById<View>(R.id.tvDistance) as TextView).text = list!![position].distance
        holder.itemView.findViewById<View>(R.id.tvStar) as TextView

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, the same as an empty one.
        return if (list != null && list!!.size != 0) {
            list!!.size
        } else {
            0
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    fun setData(list: ArrayList<ShopScenicBean>) {
        this.list = list
    }
}
