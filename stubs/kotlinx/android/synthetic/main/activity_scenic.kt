/* Stand-in for the Kotlin Android Extensions synthetic views of layout activity_scenic
 * (kotlinx.android.synthetic.main.activity_scenic): what the compiler plugin would generate, one
 * Activity property per view id, typed as the layout declares it. */
package kotlinx.android.synthetic.main.activity_scenic

import android.app.Activity
import android.support.v7.widget.SwitchCompat
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.view.CommonTitleView

val Activity.title_view: CommonTitleView get() = findViewById(R.id.title_view)
val Activity.swScenic: SwitchCompat get() = findViewById(R.id.swScenic)
val Activity.swCitySelect: SwitchCompat get() = findViewById(R.id.swCitySelect)
