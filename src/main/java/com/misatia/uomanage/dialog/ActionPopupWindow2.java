/*
 * Shows a wrap-content popup with two tappable option rows and forwards each tap to a
 * PopupActionListener. The constructor stores the context and listener before calling initView, so
 * inflation can use context3. initView registers the popup itself as the click handler for both
 * rows. onClick then maps the tapped row's id to the first or second callback.
 */
package com.misatia.uomanage.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class ActionPopupWindow2 extends DimPopupWindow implements
        View.OnClickListener {

    /**
     * Must be set before initView runs, because inflation reads it.
     */
    private Context context3;
    private PopupActionListener listener;
    private View contentView;
    private LinearLayout secondOptionLayout;
    private LinearLayout firstOptionLayout;


    public ActionPopupWindow2(Context context, PopupActionListener listener) {

        super(context);
        this.context3 = context;
        this.listener = listener;
        initView();
    }

    private void initView() {

        // Inflated with a null parent, so the layout root's own size params are not applied; the
        // popup's size comes from the WRAP_CONTENT calls below.
        contentView = LayoutInflater.from(context3).inflate(
                R.layout.coursebuz_popupwindow_action, null, false);

        TextView firstText = (TextView) contentView.findViewById(R.id.clear);
        TextView secondText = (TextView) contentView.findViewById(R.id.two);
        secondOptionLayout = (LinearLayout) contentView.findViewById(R.id.two_layout);
        firstOptionLayout = (LinearLayout) contentView.findViewById(R.id.one_layout);

        secondOptionLayout.setOnClickListener(this);
        firstOptionLayout.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with a background set, lets a touch outside the popup
        // dismiss it. The fully transparent ColorDrawable keeps that behaviour without drawing
        // anything visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    /**
     * Only the two option rows are registered, so any other id falls to default. The popup is not
     * dismissed here; that is left to the listener or to an outside touch.
     */
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.one_layout:
                listener.onFirstOptionSelected();
                break;


            case R.id.two_layout:
                listener.onSecondOptionSelected();
                break;

            default:
                break;
        }

    }

    public interface PopupActionListener {

        void onFirstOptionSelected();

        void onSecondOptionSelected();

    }

}
