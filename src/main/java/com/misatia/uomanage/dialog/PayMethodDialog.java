/*
 * Shows a bottom-anchored, full-width sheet that lists payment methods with one row marked as
 * selected. onCreate sizes the window, fills the list from payMethods through PayMethodAdapter,
 * and marks selectedIndex. Each row tap moves the mark and reports the position, pay type and pay
 * name to the listener. The dialog stays open after a pick.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.PayMethodAdapter;
import com.misatia.uomanage.bean.PayMethodBean;

import java.util.List;

public class PayMethodDialog extends AlertDialog implements AdapterView.OnItemClickListener {

    private ListView listView;
    private PayMethodAdapter adapter;

    private List<PayMethodBean> payMethods;
    private PayMethodListener listener;
    /**
     * Index into payMethods of the row marked at creation; this class does not range-check it.
     */
    private int selectedIndex;

    private final Context context;

    public PayMethodDialog(@NonNull Context context, List<PayMethodBean> payMethods, int selectedIndex, PayMethodListener listener) {

        super(context, R.style.coursebuz_my_dialog2);
        this.context = context;
        this.payMethods = payMethods;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_dialog_pay_method);

        // Anchors the window to the bottom; the width of MATCH_PARENT makes it span the screen,
        // and setAttributes applies both changes.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        listView = (ListView) findViewById(R.id.order_list);

        adapter = new PayMethodAdapter(context, payMethods);
        listView.setAdapter(adapter);

        adapter.setSelectedPosition(selectedIndex);

        listView.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Moves the mark before notifying the listener.
        adapter.setSelectedPosition(position);


        // position indexes payMethods directly, since the adapter was built from this same list
        // and the list has no header rows.
        listener.onPayMethodSelected(position, payMethods.get(position).getPayType(), payMethods.get(position).getPayName() );
    }

    public interface PayMethodListener {

        void onPayMethodSelected(int position, int payType, String payName);
    }
}
