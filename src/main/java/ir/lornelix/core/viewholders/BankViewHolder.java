/*
 * Wraps one bank row view. The constructor looks up the logo and name views and applies the
 * SDK-configured font and text color to the name. The two public setters then fill in the row's
 * content.
 */
package ir.lornelix.core.viewholders;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.utils.HillaUtils;

public class BankViewHolder {
    private ImageView imgBank;
    private TextView txtBankName;

    public BankViewHolder(View v) {
        imgBank = v.findViewById(R.id.imgBank);
        txtBankName = v.findViewById(R.id.txtBankName);

        // A configured font asset path wins only if it is non-null and non-empty; otherwise the
        // bundled fonts/lornelix_font.ttf is used.
        if (HillaSdkConfig.getFont(v.getContext()) != null && !HillaSdkConfig.getFont(v.getContext()).isEmpty()) {
            setFont(Typeface.createFromAsset(v.getContext().getAssets(), HillaSdkConfig.getFont(v.getContext())));
        } else {
            setFont(Typeface.createFromAsset(v.getContext().getAssets(), "fonts/lornelix_font.ttf"));
        }

        // A value above zero is treated as a color resource id and resolved through Resources.
        // Android M and later use the theme-aware overload and older versions use the
        // single-argument one. Zero or less keeps the layout's own text color.
        if (HillaSdkConfig.getTextColor(v.getContext()) > 0) {
            setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? v.getContext().getResources().getColor(HillaSdkConfig.getTextColor(v.getContext()), v.getContext().getTheme()) : v.getContext().getResources().getColor(HillaSdkConfig.getTextColor(v.getContext())));
        }
    }

    /**
     * The font and color helpers do nothing when the layout has no txtBankName view.
     */
    private void setFont(Typeface font) {
        if (txtBankName != null)
            txtBankName.setTypeface(font);
    }

    private void setTextColor(int color) {
        if (txtBankName != null)
            txtBankName.setTextColor(color);
    }

    /**
     * setter bank name
     *
     * @param text
     */
    public void setBankName(String text) {
        if (text != null) {
            txtBankName.setText(text);
        }
    }

    /**
     * Setter bank image
     *
     * @param uri local drawable source
     */
    public void setBankImage(String uri) {
        // A null name leaves the current image in place. Otherwise HillaUtils.getResourceId maps
        // the string to a drawable id, using the application context.
        if (uri != null) {
            imgBank.setImageResource(HillaUtils.getResourceId(imgBank.getContext().getApplicationContext(), uri));
        }
    }
}
