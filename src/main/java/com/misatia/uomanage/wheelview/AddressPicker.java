/*
 * Wraps AreaPickerDialog for choosing a province, city and area. Callers supply province data and
 * optional default names, and show opens a new dialog on each call. A confirmed choice is stored
 * as the next defaults before the dialog is dismissed and the listener is told. Several methods
 * are plain aliases for setProvinceData, setDefaultAddress and show.
 */
package com.misatia.uomanage.wheelview;

import android.app.Activity;
import android.view.View;

import com.misatia.uomanage.bean.ProvinceEntity;
import com.misatia.uomanage.dialog.AreaPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地址选择：用调用方给的省份数据弹出 AreaPickerDialog，确定后把所选的省、市、区
 * 通过 OnAddressChangeListener 回调，并记作下次打开时的默认选中项。没有省份数据时不弹出。
 */
public class AddressPicker {

    private Activity activity;
    private List<ProvinceEntity> provinces = new ArrayList<ProvinceEntity>();
    private String province;
    private String city;
    private String area;
    private OnAddressChangeListener listener;
    private AreaPickerDialog dialog;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        this.listener = listener;
    }

    public void setProvinceData(List<ProvinceEntity> provinces) {
        // The list is stored as given, and passing null makes show return without opening
        // anything.
        this.provinces = provinces;
    }

    public void setProvinceList(List<ProvinceEntity> provinces) {
        setProvinceData(provinces);
    }

    public void setProvinces(List<ProvinceEntity> provinces) {
        setProvinceData(provinces);
    }

    /**
     * 默认选中的省、市、区（按名称匹配）
     */
    public void setDefaultAddress(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public void setSelectedAddress(String province, String city, String area) {
        setDefaultAddress(province, city, area);
    }

    public void show(View view) {
        // Show also does nothing once the activity is finishing.
        if (provinces == null || provinces.isEmpty() || activity.isFinishing()) {
            return;
        }
        dialog = new AreaPickerDialog(activity, provinces, province, city, area,
                new AreaPickerDialog.AreaPickerListener() {
                    @Override
                    public void onRegionSelected(String province, String city, String area) {
                        // Storing the choice first means the next show preselects it.
                        setDefaultAddress(province, city, area);
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onAddressChange(province, city, area);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only closes the dialog and leaves the stored defaults and the
                        // listener untouched.
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    public void showPicker(View view) {
        show(view);
    }
}
