/*
 * Wraps one row with a bank logo, name, price limit, a payment button and a detail button. The
 * constructor finds the views once and styles the text with the configured or bundled font and an
 * optional configured color. Callers then fill the row and wire clicks through the public setters.
 * setEnabled toggles the payment button and swaps its image between an active and an inactive
 * look, built from the configured corner radius or taken from fixed drawables. Every setter does
 * nothing when the layout lacks its target view.
 */
package ir.lornelix.core.viewholders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.utils.HillaUtils;

public class PaymanViewHolder {
    private ImageView imgBank, imgBtnPayment;
    private TextView txtBankName, txtPriceLimit;
    private RelativeLayout btnPayment, btnDetail;

    public PaymanViewHolder(View v) {
        imgBank = v.findViewById(R.id.imgBank);
        txtBankName = v.findViewById(R.id.txtBankName);
        txtPriceLimit = v.findViewById(R.id.txtPriceLimit);
        btnPayment = v.findViewById(R.id.btnPayment);
        imgBtnPayment = v.findViewById(R.id.imgBtnPayment);
        btnDetail = v.findViewById(R.id.btnDetail);

        // This is the same choice as the bank row: a non-empty configured asset path is used, and
        // anything else falls back to fonts/lornelix_font.ttf.
        if (HillaSdkConfig.getFont(v.getContext()) != null && !HillaSdkConfig.getFont(v.getContext()).isEmpty()) {
            setFont(Typeface.createFromAsset(v.getContext().getAssets(), HillaSdkConfig.getFont(v.getContext())), v);
        } else {
            setFont(Typeface.createFromAsset(v.getContext().getAssets(), "fonts/lornelix_font.ttf"), v);
        }

        // Only a positive value is resolved as a color resource; zero or less keeps the layout
        // colors.
        if (HillaSdkConfig.getTextColor(v.getContext()) > 0) {
            setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? v.getContext().getResources().getColor(HillaSdkConfig.getTextColor(v.getContext()), v.getContext().getTheme()) : v.getContext().getResources().getColor(HillaSdkConfig.getTextColor(v.getContext())), v);
        }
    }

    /**
     * The two label views are not kept as fields, so they are looked up from the root view that
     * the constructor passes in.
     */
    private void setFont(Typeface font, View v) {
        if (txtBankName != null)
            txtBankName.setTypeface(font);

        if (txtPriceLimit != null)
            txtPriceLimit.setTypeface(font);

        if (v.findViewById(R.id.txtPayPayman) != null)
            ((TextView)v.findViewById(R.id.txtPayPayman)).setTypeface(font);

        if (v.findViewById(R.id.txtPriceLimitLabel) != null)
            ((TextView)v.findViewById(R.id.txtPriceLimitLabel)).setTypeface(font);
    }

    /**
     * Recolors the name, the limit and the limit label; txtPayPayman keeps its layout color here.
     */
    private void setTextColor(int color, View v) {
        if (txtBankName != null)
            txtBankName.setTextColor(color);

        if (txtPriceLimit != null)
            txtPriceLimit.setTextColor(color);

        if (v.findViewById(R.id.txtPriceLimitLabel) != null)
            ((TextView)v.findViewById(R.id.txtPriceLimitLabel)).setTextColor(color);
    }

    /**
     * setter bank name
     *
     * @param text
     */
    public void setBankName(String text) {
        if (text != null) {
            if (txtBankName != null)
                txtBankName.setText(text);
        }
    }

    /**
     * Setter bank image
     *
     * @param uri local drawable source
     */
    public void setBankImage(String uri) {
        if (uri != null) {
            if (imgBank != null)
                imgBank.setImageResource(HillaUtils.getResourceId(imgBank.getContext().getApplicationContext(), uri));
        }
    }

    /**
     * Enable or Disable pay button
     *
     * @param state false (Disable) - true (Enable)
     */
    public void setEnabled(boolean state) {
        // Disabling the container also stops taps from reaching the payment click listener; the
        // image change below only alters the look.
        if (btnPayment != null)
            btnPayment.setEnabled(state);

        if (imgBtnPayment != null) {
            // A radius of zero or more selects code-built rounded drawables, while a negative
            // value falls back to the bg_success and bg_disable resources.
            if (HillaSdkConfig.getCurvedSize(imgBtnPayment.getContext()) >= 0) {
                // The configured radius is in dp; HillaUtils.dpToPx turns it into the corner
                // radius in pixels.
                int btnCustomRadius = HillaUtils.dpToPx(imgBtnPayment.getContext(), HillaSdkConfig.getCurvedSize(imgBtnPayment.getContext()));
                int btnCustomInactiveColor = Color.parseColor("#707070");
                int btnCustomActiveColor = Color.parseColor("#18900C");

                // Both drawables are rebuilt on every call, so a changed radius setting takes
                // effect the next time the state is set.
                GradientDrawable disabled = new GradientDrawable();
                disabled.setColor(btnCustomInactiveColor);
                disabled.setCornerRadius(btnCustomRadius);

                GradientDrawable enabled = new GradientDrawable();
                enabled.setColor(btnCustomActiveColor);
                enabled.setCornerRadius(btnCustomRadius);

                // Enabled shows the green (#18900C) drawable and disabled shows the gray (#707070) one.
                if (state) {
                    imgBtnPayment.setImageDrawable(enabled);
                } else {
                    imgBtnPayment.setImageDrawable(disabled);
                }
            } else {
                if (state) {
                    imgBtnPayment.setImageResource(R.drawable.bg_success);
                } else {
                    imgBtnPayment.setImageResource(R.drawable.bg_disable);
                }
            }
        }
    }

    /**
     * Setter price limitation
     *
     * @param text
     */
    public void setPriceLimit(String text) {
        if (text != null)
            if (txtPriceLimit != null)
                txtPriceLimit.setText(text);
    }

    /**
     * Setter onclick detail button
     *
     * @param listener
     */
    public void setDetailOnClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so this method cannot be used to clear a listener set
        // earlier.
        if (listener != null)
            if (btnDetail != null)
                btnDetail.setOnClickListener(listener);
    }

    /**
     * Setter onclick pay button
     *
     * @param listener
     */
    public void setPaymentOnClickListener(View.OnClickListener listener) {
        // The same null rule as the detail listener applies; the listener is attached to the
        // btnPayment container, which setEnabled can disable.
        if (listener != null)
            if (btnPayment != null)
                btnPayment.setOnClickListener(listener);
    }
}
