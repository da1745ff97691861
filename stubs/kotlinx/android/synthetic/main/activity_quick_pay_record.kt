/* Stand-in for the Kotlin Android Extensions synthetic views of layout activity_quick_pay_record
 * (kotlinx.android.synthetic.main.activity_quick_pay_record): what the compiler plugin would
 * generate, one Activity property per view id, typed as the layout declares it. */
package kotlinx.android.synthetic.main.activity_quick_pay_record

import android.app.Activity
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.view.XRecycleView

val Activity.xrv_quickPayRecord: XRecycleView get() = findViewById(R.id.xrv_quickPayRecord)
