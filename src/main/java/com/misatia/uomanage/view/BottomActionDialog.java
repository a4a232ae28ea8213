/*
 * Shows a dialog pinned to the bottom of the screen with a title row, an optional tappable message
 * row with sub-text, and a cancel row. The constructor only stores the three strings. onCreate
 * inflates the layout, applies the strings and attaches the listeners. show() then turns the
 * window into a full-width bottom sheet. The title and message-row listeners are read only in
 * onCreate, so they must be set before the first show(); a row without a listener just dismisses
 * the dialog.
 */
package com.misatia.uomanage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class BottomActionDialog extends AlertDialog
{

    private String title = "";

    private String message = "";
    private String subMessage = "";

    private TextView messageView;
    private TextView subMessageView;
    private TextView titleView;
    private LinearLayout buttonLayout;
    private View divider;
    private TextView cancelButton;


    /**
     * Any of the three strings may be null or empty; onCreate treats both alike through
     * TextUtils.isEmpty.
     */
    public BottomActionDialog(Context context, String title, String message, String subMessage)
    {
        super(context, R.style.AlertDialogTheme);
        this.title = title;
        this.subMessage = subMessage;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.dialog_bottom);
        titleView = findViewById(R.id.bac_title);
        buttonLayout = findViewById(R.id.bac_confirm);
        messageView = findViewById(R.id.bac_message);
        subMessageView = findViewById(R.id.bac_desc);
        divider = findViewById(R.id.bac_divider);
        cancelButton = findViewById(R.id.bac_cancel);


        // An empty title leaves whatever text the layout already holds, so the layout's default
        // title shows.
        if (!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
        }
        // The message row and its divider exist only when a message is given. With no message both
        // are hidden, and the sub-message view keeps its layout visibility untouched.
        if (!TextUtils.isEmpty(message))
        {
            messageView.setText(message);
            buttonLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(subMessage))
            {
                // A sub-message only appears under a message; an empty one is set to GONE so it
                // takes no space in the row.
                subMessageView.setText(subMessage);
                subMessageView.setVisibility(View.VISIBLE);
            } else
            {
                subMessageView.setText("");
                subMessageView.setVisibility(View.GONE);
            }
        } else
        {
            buttonLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // A null listener falls back to dismissing, so a tap on the title either runs the caller's
        // listener or closes the dialog.
        if (title1ClickListener != null)
        {
            titleView.setOnClickListener(title1ClickListener);
        } else
        {
            titleView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
        }
        if (title2ClickListener != null)
        {
            buttonLayout.setOnClickListener(title2ClickListener);
        } else
        {
            buttonLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
        }
    }

    private View.OnClickListener title1ClickListener;
    private View.OnClickListener title2ClickListener;

    /**
     * Stored only. After onCreate has run, a new listener is kept but never attached, so call this
     * before the dialog is first shown.
     */
    public void setOnTitle_1_ClickListener(View.OnClickListener clickListener)
    {
        this.title1ClickListener = clickListener;

    }

    public void setOnTitle_2_ClickListener(View.OnClickListener clickListener)
    {
        this.title2ClickListener = clickListener;

    }

    @Override
    public void show()
    {

        // Window settings are applied after super.show(), so onCreate has already run and the
        // window exists before its attributes are changed.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Bottom gravity, full width and content height make the dialog sit as a sheet along the
        // bottom edge; FILL_PARENT is the older name for MATCH_PARENT.
        params.gravity = Gravity.BOTTOM;
        params.width = LinearLayout.LayoutParams.FILL_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        View view = window.getDecorView();
        // Removes any padding the theme puts around the content so the sheet can reach the screen
        // edges.
        view.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomSheetAnimation);
        window.setAttributes(params);
    }

}
