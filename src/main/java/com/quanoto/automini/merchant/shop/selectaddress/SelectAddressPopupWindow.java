/*
 * Lets the user pick a province, a city and an area from three lists filled by server queries, one
 * level at a time. The constructor wires the three lists and starts the province query. A province
 * tap clears the area list and queries that province's cities, a city tap queries its areas, and
 * an area tap reports the ids and names to the listener and closes the window. Each loader
 * replaces its list field before showing the names, so a tapped position indexes the list on
 * screen. Answers are handled on the main thread, and a failed query calls onError and closes the
 * window.
 */
package com.quanoto.automini.merchant.shop.selectaddress;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.shop.bean.ProvinceCityDistrict;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 省市区选择弹窗: provinces, then the cities of the tapped province, then its areas. Tapping an area
 * hands the choice to the listener and closes. There is no town level (0 and "" are passed).
 */
public class SelectAddressPopupWindow extends PopupWindow {
    /**
     * Kept as an Activity for the inflater, the list adapters and each progress subscriber.
     */
    private Activity mContext;
    private OnAddressCListener onAddressCListener;

    private ListView lvProvince;
    private ListView lvCity;
    private ListView lvArea;

    private List<ProvinceCityDistrict> provinces = new ArrayList<>();
    private List<ProvinceCityDistrict.City> cities = new ArrayList<>();
    private List<ProvinceCityDistrict.Area> areas = new ArrayList<>();
    /**
     * Both stay null until tapped; the area handler reports a pick only when both are set.
     */
    private ProvinceCityDistrict selectProvince;
    private ProvinceCityDistrict.City selectCity;

    public SelectAddressPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_address, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the window receive the back key, and outside touch together with a background
        // drawable lets a tap outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

        lvProvince = (ListView) view.findViewById(R.id.lv_province);
        lvCity = (ListView) view.findViewById(R.id.lv_city);
        lvArea = (ListView) view.findViewById(R.id.lv_area);
        view.findViewById(R.id.tv_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing selectCity and the area list means no area of the previous province can
                // be picked; the city list changes only when the city query answers.
                selectProvince = provinces.get(position);
                selectCity = null;
                showNames(lvArea, new ArrayList<String>());
                loadCity(String.valueOf(selectProvince.id));
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity = cities.get(position);
                // Ids go to the queries as strings, e.g. id 12 is sent as "12".
                loadArea(String.valueOf(selectCity.id));
            }
        });
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProvinceCityDistrict.Area area = areas.get(position);
                // Without a listener, or without both earlier picks, the choice is dropped, but
                // the window still closes.
                if (onAddressCListener != null && selectProvince != null && selectCity != null) {
                    onAddressCListener.onClick(selectProvince.id, selectCity.id, area.id, 0,
                            selectProvince.name, selectCity.name, area.name, "");
                }
                dismiss();
            }
        });
        // Runs last, after every click handler has been set.
        loadProvince();
    }

    public void setOnAddressCListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    private void loadProvince() {
        JyAPIUtil.jyApi.queryProvence().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSubscriber<List<ProvinceCityDistrict>>() {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict> result) {
                        // A null answer becomes an empty list, so the view clears and a tap cannot
                        // reach stale entries.
                        provinces = result == null ? new ArrayList<ProvinceCityDistrict>() : result;
                        List<String> names = new ArrayList<>();
                        for (ProvinceCityDistrict item : provinces) names.add(item.name);
                        showNames(lvProvince, names);
                    }
                });
    }

    private void loadCity(String provinceId) {
        JyAPIUtil.jyApi.queryCity(provinceId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSubscriber<List<ProvinceCityDistrict.City>>() {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict.City> result) {
                        // The field is replaced before the adapter is set, so a tapped position in
                        // lvCity indexes exactly this list.
                        cities = result == null ? new ArrayList<ProvinceCityDistrict.City>() : result;
                        List<String> names = new ArrayList<>();
                        for (ProvinceCityDistrict.City item : cities) names.add(item.name);
                        showNames(lvCity, names);
                    }
                });
    }

    private void loadArea(String cityId) {
        JyAPIUtil.jyApi.queryArea(cityId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSubscriber<List<ProvinceCityDistrict.Area>>() {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict.Area> result) {
                        areas = result == null ? new ArrayList<ProvinceCityDistrict.Area>() : result;
                        List<String> names = new ArrayList<>();
                        for (ProvinceCityDistrict.Area item : areas) names.add(item.name);
                        showNames(lvArea, names);
                    }
                });
    }

    private void showNames(ListView listView, List<String> names) {
        // Each call sets a new adapter over the given names; passing an empty list is how a
        // province tap clears the areas.
        listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_select_address, R.id.tv_address_name, names));
    }

    /**
     * A failed load tells the listener and closes the window.
     */
    private abstract class AddressSubscriber<T> extends ProgressSubscriber<T> {
        /**
         * The subscriber receives this window's Activity through the outer class.
         */
        AddressSubscriber() {
            super(SelectAddressPopupWindow.this.mContext);
        }

        @Override
        public boolean onError(ErrorResponseBean errorResponseBean) {
            // A server error takes the same path as a transport error, and this override returns
            // true to ProgressSubscriber.
            fail();
            return true;
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs first; then the window reports the failure and closes.
            super.onError(e);
            fail();
        }

        /**
         * A failure at any level, even the area query, closes the whole window, so the user must
         * open it again to retry.
         */
        private void fail() {
            if (onAddressCListener != null) onAddressCListener.onError();
            dismiss();
        }
    }

    public interface OnAddressCListener {
        /**
         * Called on the main thread from the area tap, just before the window closes.
         */
        void onClick(int provinceId, int cityId, int areaId, int townId, String province, String city, String area, String town);

        /**
         * Called when a province, city or area query fails; the window closes right after.
         */
        void onError();
    }
}
