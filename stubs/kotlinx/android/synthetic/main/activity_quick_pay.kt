/* Stand-in for the Kotlin Android Extensions synthetic views of layout activity_quick_pay
 * (kotlinx.android.synthetic.main.activity_quick_pay): what the compiler plugin would generate,
 * one Activity property per view id, typed as the layout declares it. */
package kotlinx.android.synthetic.main.activity_quick_pay

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quanoto.automini.merchant.R

val Activity.btn_saveImg: Button get() = findViewById(R.id.btn_saveImg)
val Activity.tv_about_wx_quick_pay: TextView get() = findViewById(R.id.tv_about_wx_quick_pay)
val Activity.ll_goto_open_quick_pay: LinearLayout get() = findViewById(R.id.ll_goto_open_quick_pay)
val Activity.tv_tip_label: TextView get() = findViewById(R.id.tv_tip_label)
val Activity.tv_tip_btn: TextView get() = findViewById(R.id.tv_tip_btn)
val Activity.iv_pay_card: ImageView get() = findViewById(R.id.iv_pay_card)
val Activity.tv_bottom_tip: TextView get() = findViewById(R.id.tv_bottom_tip)
val Activity.tv_bottom_enable_tip: TextView get() = findViewById(R.id.tv_bottom_enable_tip)
val Activity.empty: View get() = findViewById(R.id.empty)
