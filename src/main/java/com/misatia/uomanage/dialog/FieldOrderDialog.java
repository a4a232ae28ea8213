/*
 * Shows a titled dialog with a close icon, a confirm text, and either a cancel text or a list of
 * orders. Listeners must be given through the setters before the dialog is first shown, because
 * onCreate reads them once when wiring the views. onCreate falls back to plain dismiss handlers
 * for any listener that is null. When orders is non-empty, the list replaces the cancel text and
 * is filled by MatchTypeAdapter.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MatchTypeAdapter;
import com.misatia.uomanage.bean.FiledOderBean;

import java.util.List;

public class FieldOrderDialog extends AlertDialog {


    private Context context;

    private ImageView closeButton;
    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;
    private ListView listView;

    private String title;
    /**
     * Shown as the confirm text, not as a message body.
     */
    private String content;
    private String cancelText;

    private List<FiledOderBean> orders;
    private MatchTypeAdapter adapter;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Leaves orders null, so this dialog shows the cancel text instead of a list.
     */
    public FieldOrderDialog(Context context, String title, String content, String cancelText) {

        super(context, R.style.coursebuz_my_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
    }

    public FieldOrderDialog(Context context, String title, String content, String cancelText, List<FiledOderBean> orders) {

        super(context, R.style.coursebuz_my_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.orders = orders;
    }


    /**
     * A supplied listener replaces the default dismiss handler, so the dialog closes only if the
     * listener calls dismiss. Calls made after onCreate do not rewire the view.
     */
    public void setOnTV_1_ClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Same rule as the confirm listener: it must be set before onCreate, and it replaces the
     * default dismiss.
     */
    public void setOnTV_2_ClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Used only when orders is non-empty; it must also be set before onCreate.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_field_order_dialog);

        closeButton = (ImageView) findViewById(R.id.iv_cancel);
        titleView = (TextView) findViewById(R.id.title);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.cancel);

        listView = (ListView) findViewById(R.id.order_list);

        titleView.setText(title);
        confirmView.setText(content);
        cancelView.setText(cancelText);

        // The close icon always just dismisses, whatever listeners are set.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (confirmListener != null) {

            confirmView.setOnClickListener(confirmListener);
        } else {

            confirmView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (cancelListener != null) {
            cancelView.setOnClickListener(cancelListener);
        } else {

            cancelView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Both a null and an empty list take the else branch, which hides the list and shows the
        // cancel text. Example: one order hides the cancel text and shows a one-row list.
        if (orders != null && orders.size() > 0) {



            cancelView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);


            if (itemClickListener != null) {

                listView.setOnItemClickListener(itemClickListener);
            } else {

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        dismiss();
                    }
                });
            }

            // The adapter receives the same list object the caller passed in.
            adapter = new MatchTypeAdapter(context, orders);
            listView.setAdapter(adapter);
        }else {

            listView.setVisibility(View.GONE);
            cancelView.setVisibility(View.VISIBLE);
        }

    }


}
