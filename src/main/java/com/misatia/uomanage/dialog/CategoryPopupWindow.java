/*
 * Shows a full-width grid of category items in a popup and reports the tapped item to a listener.
 * The constructor sizes the window, inflates the layout and builds a CategoryAdapter over the
 * supplied list. It then posts a request to partner/order/number.do, and when the reply has status
 * "0", a positive count and type is 1, it turns on the adapter's count display. Tapping a cell
 * marks it selected in the adapter and passes that item's name and id to the listener. The same
 * items list backs both the adapter and the click lookup, so grid positions and list indexes line
 * up.
 */
package com.misatia.uomanage.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CategoryAdapter;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.SelectItemBean;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category selection popup grid.
 *
 */
public class CategoryPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener{
    private Context context;
    private GridView gridView;
    private CategoryAdapter adapter;
    private OnCategorySelectListener listener;
    /**
     * Only the value 1 lets a positive count from the server turn on the adapter's count display.
     */
    private int type;
    private List<SelectItemBean> items;

    View contentView;
    public CategoryPopupWindow(Context context, int type, List<SelectItemBean> items, OnCategorySelectListener listener){
        super(context);
        this.context = context;
        MyApplication application = MyApplication.getInstance();
        SharedPreferences preferences = application.preferences;

        this.type = type;
        this.listener = listener;
        this.items = items;

        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(false);
        // A fully transparent background; the look of the popup comes from the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_category, null, false);
        setContentView(contentView);

        // initViews must run before loadCount because the success callback writes to adapter,
        // which initViews creates.
        initViews();
        loadCount();
    }

    private void initViews(){
        gridView = (GridView) contentView.findViewById(R.id.gridview);
        adapter = new CategoryAdapter(context, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    private void loadCount(){
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "14");
        params.put("status", "6");
        com.zhouyou.http.request.PostRequest request = EasyHttp.post("partner/order/number.do");
        request.params(params);

        // Errors show the exception message as a toast. An empty reply body is ignored with no
        // message.
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>(){
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)) {
                    JSONObject obj = null;
                    try {
                        // Malformed JSON leaves obj null, which leads to the generic failure toast
                        // below.
                        obj = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(obj != null){
                        if (obj.optString("status").equals("0")) {
                            Gson gson = new Gson();
                            // Gson reads the data field as a JSON string value. For example, data
                            // "3" gives str "3" and count 3, and with type 1 setShowCount(true) is
                            // called. A count of 0, or any type other than 1, leaves the adapter
                            // unchanged.
                            String str = gson.fromJson(obj.optString("data"), new TypeToken<String>(){}.getType());
                            if(!TextFormatUtils.isEmptyString(str)){
                                int count = Integer.valueOf(str).intValue();
                                if(count > 0 && type == 1) {
                                    adapter.setShowCount(true);
                                }
                            }
                        } else {
                            // Any status other than "0" shows the server's msg field instead.
                            CommonUtils.showToast(context, obj.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same items list the adapter was built from.
        SelectItemBean info = items.get(position);
        adapter.setSelectedPosition(position);
        // The item's id is passed as the listener's type argument. The listener must be non-null,
        // since it is called without a check.
        listener.onCategorySelected(info.name, info.id);
    }

    public interface OnCategorySelectListener{
        void onCategorySelected(String content, int type);
    }
}
