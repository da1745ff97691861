/*
 * Weekday picker: it lists Monday through Sunday in a vertical RecyclerView, pre-selects the days
 * passed in, and on the title's right action posts the chosen day codes on the app EventBus and
 * closes. initViewsAndEvents reads the TITLE and DEFAULT_VALUE extras. loadData builds one
 * WeeksBean per day and hands the list to SelectWeeksAdapter, whose selectList is read back when
 * the user confirms.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.setting.adapter.SelectWeeksAdapter;
import com.quanoto.automini.merchant.setting.bean.WeeksBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

public class SelectWeeksActicity extends BaseActivity {
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SelectWeeksAdapter selectWeeksAdapter;
    List<WeeksBean> mList = new ArrayList<>();
    /**
     * weeks and weeks_code are parallel arrays in which index i pairs a label with its code;
     * Sunday is shown last but has code 0.
     */
    String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    int[] weeks_code = {1, 2, 3, 4, 5, 6, 0};
    /**
     * Codes to pre-select, as strings. It is null when the extra is absent, and then nothing
     * starts selected.
     */
    String[] defalutSelected;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_setting_weeks;
    }

    @Override
    public void initViewsAndEvents() {

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        defalutSelected = intent.getStringArrayExtra("DEFAULT_VALUE");
        commonTitleView.setTitleMsg(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Posts the selection built by getSelectData and then finishes. For Monday and
                // Sunday the list holds "1" and "0".
                EventBus.getDefault().post(new EventBusCenter<List<String>>(36, getSelectData()));
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // The bound 7 matches the lengths of weeks and weeks_code.
        for (int i = 0; i < 7; i++) {
            WeeksBean weeksBean = new WeeksBean();
            if (defalutSelected != null) {
                for (int b = 0; b < defalutSelected.length; b++) {
                    // Codes are compared as strings, so a default of "0" selects Sunday at index
                    // 6, while "7" or " 1" matches nothing; a duplicate code just sets the flag
                    // again.
                    if (("" + weeks_code[i]).equals(defalutSelected[b])) {
                        weeksBean.isSelect = true;
                    }
                }
            }

            weeksBean.weekNum = weeks[i];
            weeksBean.weekPoi = "" + weeks_code[i];
            mList.add(weeksBean);
        }
        selectWeeksAdapter = new SelectWeeksAdapter(this, mList);

        recyclerView.setAdapter(selectWeeksAdapter);
    }


    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Maps each WeeksBean in the adapter's selectList to its weekPoi code, keeping that list's
     * order; the adapter must already exist from loadData.
     */
    private List<String> getSelectData() {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < selectWeeksAdapter.selectList.size(); i++) {
            list.add(selectWeeksAdapter.selectList.get(i).weekPoi);
        }
        return list;
    }

}
