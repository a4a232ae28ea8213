/*
 * Builds a full-width popup from an inflated top action layout, whose confirm and cancel text
 * views forward taps to an ActionListener. The constructor stores the context and listener before
 * initViews runs. It must, because the inflater comes from the stored context and the click
 * handlers read the listener field.
 */
package com.misatia.uomanage.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misatia.uomanage.R;

/**
 * 操作面板PopupWindow
 */
public class ActionPopupWindow extends DimPopupWindow {

    /**
     * Receives onConfirm or onCancel. It must be non-null, since both click handlers call it
     * without a check.
     */
    private ActionListener listener;
    private Context context2;
    View contentView;
    private TextView confirmView, cancelView;

    public ActionPopupWindow(Context context, ActionListener listener) {
        super(context);
        this.context2 = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_action_top, null);

        confirmView = (TextView) contentView.findViewById(R.id.tv_top_confirm);
        cancelView = (TextView) contentView.findViewById(R.id.tv_top_cancel);

        // The popup spans the parent's width, sizes its height to the layout, takes focus and
        // reacts to touches outside it. The zero-alpha background leaves only the inflated layout
        // visible.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setAnimationStyle(R.style.AnimationPopupWindow);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.onConfirm();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
