/*
 * Builds a rounded white dialog entirely in code, from the fields the chaining setters fill in.
 * The layout is made once in onCreate, which runs on the first show(), so setter calls after that
 * do not change what is on screen. Each button tap is passed to the listener and nothing else;
 * without a listener a tap does nothing and the dialog stays open.
 */
package com.seltano.sxczapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltano.sxczapp.httpModule.request.FinalOkGo;

/**
 * A title, a scrollable message and one or two buttons (negative left, positive right). The
 * setters chain and are called before show(). Taps go to the OnClickBottomListener, which
 * dismisses the dialog itself.
 */
public class CommonDialog extends Dialog {
    private String title;
    private String message;
    private String positive;
    private String negtive;
    /**
     * False by default, so both buttons are shown unless setSingle(true) is called.
     */
    private boolean isSingle = false;
    /**
     * Null until a listener is set; the click handlers check for it, and neither handler calls
     * dismiss().
     */
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * @param finalOkGo accepted as LaunchActivity passes it; the dialog sends no request
     */
    public CommonDialog(Context context, FinalOkGo finalOkGo) {
        super(context);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * @param single true shows only the positive button
     */
    public CommonDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, because the window feature must be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Base spacing of 20dp; at density 2 this is 40 px, so the title's bottom padding is 20 px
        // and each button's vertical padding is 40 * 2 / 3 = 26 px.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Keeps the card at least 280dp wide even when the title and buttons are short.
        root.setMinimumWidth((int) (280 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        // The rounded corners only show because onCreate ends by making the window background
        // transparent.
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad / 2);
        root.addView(tvTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Without a message (ConfirmDialog) the title stands alone above the buttons.
        if (!TextUtils.isEmpty(message)) {
            // The weight lets a long message shrink to the screen and scroll, keeping the buttons
            // visible.
            ScrollView scrollView = new ScrollView(context);
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMessage.setLineSpacing(4 * density, 1f);
            tvMessage.setPadding(pad, pad / 2, pad, pad);
            scrollView.addView(tvMessage);
            root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }

        View line = new View(context);
        line.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        // The separator is 1 px high, not 1dp, so it stays a hairline at any density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView btnNegtive = makeButton(context, negtive, Color.rgb(0x66, 0x66, 0x66), pad);
        TextView btnPositive = makeButton(context, positive, Color.rgb(0xC6, 0x28, 0x28), pad);
        View buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        // GONE rather than INVISIBLE, so the hidden negative button and divider take no space and
        // the positive button fills the whole row.
        btnNegtive.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        buttonDivider.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // Width 0 with weight 1 on both buttons splits the row in half, whatever the lengths of
        // their texts.
        buttons.addView(btnNegtive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPositive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored and the dialog stays on screen.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        btnNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

        setContentView(root);
        // Replaces the default window frame, so the card's own background and corners are what the
        // user sees.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Shared styling for both buttons; only the text and the colour differ between them.
     */
    private static TextView makeButton(Context context, String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, pad * 2 / 3, 0, pad * 2 / 3);
        return tv;
    }
}
