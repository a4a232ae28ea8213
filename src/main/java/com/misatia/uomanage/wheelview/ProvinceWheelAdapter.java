/*
 * Feeds province rows to a wheel from a list held by reference, answering the base adapter's calls
 * for the row count and each row's text.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.ProvinceEntity;

import java.util.List;

/**
 * 省份滚轮适配器，显示各项的 Name。
 */
public class ProvinceWheelAdapter extends AbstractWheelAdapter {

    private List<ProvinceEntity> items;

    public ProvinceWheelAdapter(Context context, List<ProvinceEntity> items) {
        // Rows use wheel_text_layout and its tv view, starting at item 0 with both text sizes 16.
        super(context, R.layout.wheel_text_layout, R.id.tv, 0, 16, 16);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // Zero rows when the list is null.
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        ProvinceEntity item = items.get(index);
        // A null province entry renders as empty text.
        return item == null ? "" : item.Name;
    }
}
