/*
 * Shows a paged list of goods fetched from the server, filtered by category, and keeps a cart of
 * goods with chosen amounts. initViews builds the shared lists and adapter and wires the
 * listeners, then checkNetworkAndLoad fetches the categories and the first page. Load-more
 * advances pageNum, and picking a category restarts at page 1. goodsList backs the adapter and
 * selectedGoods is the cart; both are changed in place by the adapter listener, the cart dialog
 * and the category popup, and cart flags and amounts are copied back onto loaded rows by id.
 * refreshTotal recomputes the footer count and price after each change.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.GoodsSellAdapter;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.GoodsCategoryBean;
import com.misatia.uomanage.bean.GoodsSellBean;
import com.misatia.uomanage.bean.SelectItemBean;
import com.misatia.uomanage.dialog.CategoryPopupWindow;
import com.misatia.uomanage.dialog.ShopcarDialog;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.view.StickyScrollView2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSellActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tvall)
    LinearLayout tvall;
    @BindView(R.id.ll_foot)
    RelativeLayout ll_foot;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_amout)
    TextView tv_amout;
    @BindView(R.id.network_reload_tv)
    TextView network_reload_tv;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.sticky_scroll)
    StickyScrollView2 stickyScroll;

    /**
     * Stays null until loadCategories succeeds; showCategoryPopup then offers only the
     * all-categories entry.
     */
    private List<GoodsCategoryBean> categories;
    private GoodsSellAdapter goodsAdapter;
    private boolean categoryExpanded;
    private CategoryPopupWindow categoryPopup;

    /**
     * A new dialog is built on each showCartDialog call, so this holds only the latest one for its
     * callbacks to dismiss.
     */
    private ShopcarDialog cartDialog;
    /**
     * The cart, holding the same bean objects as goodsList rows, because the adapter listener adds
     * goodsList.get(position) itself, so a flag or amount set on one shows on the other.
     */
    private List<GoodsSellBean> selectedGoods;

    /**
     * 1-based page index sent to the server; loadNextPage raises it before the request and
     * loadGoods lowers it again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent as the categoryId parameter: empty at first, null after the all-categories entry is
     * picked, otherwise the chosen id as a decimal string.
     */
    private String categoryId = "";
    /**
     * The same list instance is handed to the adapter in initViews, so clearing or appending here
     * and then notifying the adapter updates the view.
     */
    private List<GoodsSellBean> goodsList;

    public static void start(Context cxt) {
        cxt.startActivity(new Intent(cxt, GoodsSellActivity.class));
    }

    /**
     * Clears rows at once, so the list stays empty until the response arrives. The cart is kept,
     * and loadGoods re-marks cart rows, so refreshTotal only resyncs the footer.
     */
    private void reloadList() {
        pageNum = 1;
        goodsList.clear();
        loadGoods();
        refreshTotal();
    }

    /**
     * The server reply is a JSON envelope: status "0" means success with a JSON array in data; any
     * other status shows msg. An empty body is ignored without a message.
     */
    private void loadCategories() {
        EasyHttp.post("partner/goods/category.do")
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(GoodsSellActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // A parse failure leaves json null, which shows the generic failure
                            // toast below.
                            JSONObject json = null;
                            try {
                                json = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (json != null) {
                                if (json.optString("status").equals("0")) {
                                    Gson gson = new Gson();
                                    String data = json.optString("data");
                                    categories = gson.fromJson(data,
                                            new TypeToken<List<GoodsCategoryBean>>() {
                                            }.getType());
                                } else {
                                    CommonUtils.showToast(GoodsSellActivity.this, json.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(GoodsSellActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Sends categoryId, pageNum and pageSize as POST parameters while a progress dialog is shown.
     * The reply uses the same envelope as loadCategories.
     */
    private void loadGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        // Captured so the error handler undoes only its own page bump. Example: load-more moves
        // pageNum from 2 to 3 and the request fails; pageNum is still 3, so it goes back to 2 and
        // the next load-more asks for page 3 again. Page 1 is never rolled back.
        final int requestedPage = pageNum;
        EasyHttp.post("partner/goods/list.do")
                .params(map)
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null),
                        true, true) {

                    @Override
                    public void onError(ApiException e) {
                        // Lets ProgressDialogCallBack dismiss its loading dialog before the toast.
                        super.onError(e);
                        if (requestedPage > 1 && pageNum == requestedPage) {
                            pageNum = requestedPage - 1;
                        }
                        CommonUtils.showToast(GoodsSellActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (json != null) {
                                if (json.optString("status").equals("0")) {
                                    Gson gson = new Gson();
                                    String data = json.optString("data");
                                    List<GoodsSellBean> items = gson.fromJson(data,
                                            new TypeToken<List<GoodsSellBean>>() {
                                            }.getType());
                                    // An empty page leaves goodsList as it is and only refreshes
                                    // the adapter.
                                    if (items.size() > 0) {
                                        // Page 1 replaces all rows; later pages append to the rows
                                        // already loaded.
                                        if (pageNum == 1) {
                                            goodsList.clear();
                                            goodsList.addAll(items);
                                            goodsAdapter.setItems(goodsList);
                                        } else {
                                            goodsList.addAll(items);
                                            goodsAdapter.notifyDataSetChanged();
                                        }
                                        // restore cart state on freshly loaded items
                                        if (selectedGoods != null && selectedGoods.size() > 0) {
                                            // Walks the whole goodsList, not just the new page, so
                                            // earlier rows are re-marked too; when several cart
                                            // entries share an id, the last one's amount wins.
                                            for (GoodsSellBean bean : goodsList) {
                                                for (GoodsSellBean temp : selectedGoods) {
                                                    if (bean.id == temp.id) {
                                                        bean.flag = true;
                                                        bean.amout = temp.amout;
                                                    }
                                                }
                                            }
                                        }
                                        goodsAdapter.notifyDataSetChanged();
                                    } else {
                                        goodsAdapter.notifyDataSetChanged();
                                    }
                                    // Decided on the whole accumulated list, so an empty later
                                    // page keeps the loaded rows visible; only an empty first page
                                    // shows the no-data view and hides the filter bar and footer.
                                    if (goodsList.size() <= 0) {
                                        ll_no_data.setVisibility(View.VISIBLE);
                                        tvall.setVisibility(View.GONE);
                                        ll_foot.setVisibility(View.GONE);
                                    } else {
                                        ll_no_data.setVisibility(View.GONE);
                                        tvall.setVisibility(View.VISIBLE);
                                        ll_foot.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    CommonUtils.showToast(GoodsSellActivity.this, json.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(GoodsSellActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Builds a fresh popup on each call. Entry id 0 is reserved for all categories, ahead of the
     * server categories in their received order.
     */
    private void showCategoryPopup() {
        List<SelectItemBean> popupItems = new ArrayList<>();
        popupItems.add(new SelectItemBean("全部分类", 0));
        if (categories != null) {
            for (GoodsCategoryBean item : categories) {
                popupItems.add(new SelectItemBean(item.name, item.id));
            }
        }

        categoryPopup = new CategoryPopupWindow(this, 0, popupItems,
                new CategoryPopupWindow.OnCategorySelectListener() {
                    @Override
                    public void onCategorySelected(String text, int id) {
                        // Id 0 drops the filter. Any other id becomes the string sent with the
                        // next request.
                        if (id == 0)
                            categoryId = null;
                        else categoryId = id + "";
                        tvCategory.setText(text);
                        // Restarts at page 1 with the new filter before the popup closes.
                        reloadList();
                        iv_arrow.setImageResource(R.mipmap.goodsales_b);
                        categoryExpanded = false;
                        categoryPopup.dismiss();
                    }
                });
        categoryPopup.showAsDropDown(tvCategory);
    }

    /**
     * The dialog receives selectedGoods itself, not a copy. Its callbacks mirror each change onto
     * the goodsList row with the same id and refresh the footer.
     */
    private void showCartDialog() {
        cartDialog = new ShopcarDialog(this, selectedGoods, new ShopcarDialog.ShopcarListener() {
            @Override
            public void onCheckout() {
                if (selectedGoods.size() > 0) {
                    GoodsSubmitOrderActivity.launch(GoodsSellActivity.this, selectedGoods);
                } else {
                    showToast2("请选择商品");
                }
                // Dismissed in both branches, so checkout with an empty cart only shows the toast.
                cartDialog.dismiss();
            }

            @Override
            public void onGoodsRemoved(GoodsSellBean mSale) {

                // Nothing here removes mSale from selectedGoods; the emptiness check below sees
                // the list as the dialog left it.
                mSale.flag = false;
                int index = -1;
                // Keeps the last row whose id matches. That row is replaced with mSale, now
                // unflagged, so the list shows it as not chosen.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).id == mSale.id) {
                        index = i;

                    }

                }
                if (selectedGoods.size() == 0) {
                    cartDialog.dismiss();
                }
                if (index != -1) {
                    goodsList.set(index, mSale);
                    goodsAdapter.notifyDataSetChanged();
                }
                refreshTotal();
            }

            @Override
            public void onAmountChanged(int position, String amout) {
                if (selectedGoods.size() > 0) {
                    // Position indexes the dialog's list, selectedGoods, not goodsList.
                    GoodsSellBean temp = selectedGoods.get(position);
                    temp.amout = amout;
                    temp.flag = true;
                    int index = -1;
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).id == temp.id) {
                            index = i;
                        }
                    }
                    if (index != -1) {
                        goodsList.set(index, temp);
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With an empty cart, every row loses its flag.
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).flag=false;
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
                refreshTotal();
            }

            @Override
            public void onCleared() {
                // Unflags every row before emptying the cart; row amounts are left as they were.
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).flag=false;
                    goodsAdapter.notifyDataSetChanged();
                }
                selectedGoods.clear();
                refreshTotal();
                cartDialog.dismiss();
            }
        });
        cartDialog.show();
    }

    /**
     * Bound to six views through the binding class; each click is dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tvall, R.id.ll_shopcar, R.id.tv_submit, R.id.tv_tip,
            R.id.network_reload_tv})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvall:
                // The tvall row toggles the category popup, and the arrow icon follows the open or
                // closed state.
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.mipmap.goodsales_b);
                    categoryPopup.dismiss();
                } else {
                    iv_arrow.setImageResource(R.mipmap.goodsales_t);
                    showCategoryPopup();
                }
                break;
            case R.id.ll_shopcar:
                if (selectedGoods.size() > 0) {
                    showCartDialog();
                } else {
                    showToast2("空空如也~~~");
                }
                break;
            case R.id.tv_submit:
                // Both the footer submit and the dialog checkout pass the live cart list to the
                // order screen.
                if (selectedGoods.size() > 0) {
                    GoodsSubmitOrderActivity.launch(GoodsSellActivity.this, selectedGoods);
                } else {
                    showToast2("请选择商品");
                }
                break;
            case R.id.tv_tip:

                Intent intent = new Intent(this,
                        MyWebViewActivity.class);
                intent.putExtra("tag", "type2");
                intent.putExtra("arrindex", "1");
                intent.putExtra("id", "5");
                startActivity(intent);
                break;
            case R.id.network_reload_tv:
                // Retries both requests with the current pageNum and categoryId, after checking
                // the network again.
                checkNetworkAndLoad();
                break;

        }
    }

    /**
     * Adds up the parsed amout of each cart entry; each amout must hold a decimal integer string.
     */
    private int totalAmount() {
        int sum = 0;
        for (GoodsSellBean item : selectedGoods) {
            sum += Integer.valueOf(item.amout);
        }
        return sum;
    }

    /**
     * Sums price times amount over the cart. Example: price 2.5 with amount 3 plus price 1.0 with
     * amount 2 gives 7.5 + 2.0 = 9.5.
     */
    private double totalPrice() {
        double sum = 0;
        for (GoodsSellBean item : selectedGoods) {
            double price = item.price;
            int amount = Integer.valueOf(item.amout);
            sum += price * amount;
        }
        return sum;
    }

    /**
     * Called after each cart change and on reload. The badge caps its text: a total of 99 shows
     * "99", while 120 shows "99+".
     */
    private void refreshTotal() {
        if (selectedGoods.size() > 0) {
            int amount = totalAmount();
            double price = totalPrice();
            tv_amout.setVisibility(View.VISIBLE);
            tvSum.setText("¥" + TextFormatUtils.formatMoney(price));
            tv_amout.setText(amount <= 99 ? amount + "" : "99+");
        } else {
            // An empty cart resets the price text and hides the badge.
            tvSum.setText("¥0.0");
            tv_amout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after goodsAdapter is created, since it installs a listener on it.
     */
    private void initListeners() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The footer spinner stops at once; the progress dialog from loadGoods shows the
                // real loading state.
                refreshHandle.finishLoadMore();
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // Pull-to-refresh is turned off in initViews, so this runs only if that setting is
                // changed.
                refreshHandle.finishRefresh();
                reloadList();
            }
        });

        // Position indexes goodsList. An amount of "0" takes the row out of the cart; any other
        // amount adds the row or updates its cart entry, matched by id.
        goodsAdapter.setListener(new GoodsSellAdapter.AmountChangeListener() {
            @Override
            public void onAmountChanged(int position, String amout) {

                GoodsSellBean temp = goodsList.get(position);
                if (amout.equals("0")) {
                    temp.flag = false;
                    int index = -1;
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).id == temp.id) {
                            index = i;
                        }
                    }
                    // Finds the cart entry with the same id (the last one if ids repeat) and
                    // removes it by index.
                    int delindex = -1;
                    for (int i = 0; i < selectedGoods.size(); i++) {
                        if (temp.id == selectedGoods.get(i).id) {
                            delindex = i;
                        }
                    }
                    selectedGoods.remove(delindex);
                    goodsList.set(index, temp);
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    // With an empty cart the row is added directly; otherwise an entry with the
                    // same id is replaced in place so no id appears twice.
                    if (selectedGoods.size() > 0) {
                        int index = -1;
                        for (int i = 0; i < selectedGoods.size(); i++) {
                            if (temp.id == selectedGoods.get(i).id) {
                                index = i;
                            }
                        }
                        if (index == -1) {
                            temp.amout = amout;
                            selectedGoods.add(temp);
                        } else {
                            temp.amout = amout;
                            selectedGoods.set(index, temp);
                        }
                    } else {
                        temp.amout = amout;
                        selectedGoods.add(temp);
                    }
                }

                refreshTotal();
            }
        });
    }

    /**
     * Order matters: the lists and adapter must exist before initListeners installs the adapter
     * listener and before checkNetworkAndLoad, whose callbacks write into goodsList.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        tvTitle.setText("商品售卖");
        tvTitle.getPaint().setFakeBoldText(true);
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        refreshlayout.setEnableRefresh(false);
        selectedGoods = new ArrayList<>();
        goodsList = new ArrayList<>();
        goodsAdapter = new GoodsSellAdapter(this, goodsList);
        lvData.setAdapter(goodsAdapter);
        initListeners();
        checkNetworkAndLoad();

        stickyScroll.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isOver) {
            }
        });

        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar text appears only after the content has scrolled more than 100
                // pixels.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Starts the category and goods requests together, with no order between their replies.
     * Without a network only the no-network view is shown, and its reload button calls this again.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            loadCategories();
            loadGoods();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the page before the request; the error path in loadGoods moves it back.
     */
    private void loadNextPage() {
        pageNum += 1;
        loadGoods();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_sell;
    }
}
