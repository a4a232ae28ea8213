package com.misatia.uomanage.wheelview;

/**
 * AddressPicker 选定省、市、区后回调。实现方覆盖 onAddressChange 或 onAddressChanged 其中之一，
 * AddressPicker 调用 onAddressChange。
 */
public interface OnAddressChangeListener {

    default void onAddressChange(String province, String city, String area) {
        onAddressChanged(province, city, area);
    }

    default void onAddressChanged(String province, String city, String area) {
    }
}
