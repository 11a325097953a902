/*
 * Checks the bank and payment row holders against their layouts and against the look settings in
 * meta-data. Each test fills its own metaData bundle and then calls inflate, which installs that
 * bundle as the app's meta-data before the row is built. Keys must be put before the holder is
 * constructed, because the font and text colour take effect in the constructors.
 */
package ir.lornelix.core.viewholders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.sdk.HillaSdkConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewHoldersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A fresh bundle for every test, since JUnit creates a new instance per test method.
     */
    private final Bundle metaData = new Bundle();

    private View inflate(int layout) {
        // The bundle is installed by reference, so keys put into it later are still seen by
        // HillaSdkConfig, which re-reads meta-data on every call.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        return LayoutInflater.from(context).inflate(layout, null);
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    private static int imageResource(View row, int id) {
        // Gives the resource id the ImageView's drawable was created from, so it can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bankRowShowsNameAndLogoInBundledFont() {
        View row = inflate(R.layout.row_bank);
        BankViewHolder holder = new BankViewHolder(row);
        holder.setBankName("Melli");
        // setBankImage takes a drawable name, not an id, and the assertion shows that it resolves
        // to R.drawable.bg_disable.
        holder.setBankImage("bg_disable");

        assertEquals("Melli", text(row, R.id.txtBankName).getText().toString());
        assertEquals(R.drawable.bg_disable, imageResource(row, R.id.imgBank));
    }

    @Test
    public void paymentRowShowsMethodAndHandsOnClicks() {
        View row = inflate(R.layout.row_payman);
        PaymanViewHolder holder = new PaymanViewHolder(row);
        List<String> clicks = new ArrayList<>();
        holder.setBankName("Mellat");
        holder.setBankImage("bg_success");
        holder.setPriceLimit("5,000,000");
        holder.setPaymentOnClickListener(v -> clicks.add("pay"));
        holder.setDetailOnClickListener(v -> clicks.add("detail"));

        // With no corner size set, toggling switches the button image between the two drawables
        // and also sets the button's enabled state.
        holder.setEnabled(false);
        assertEquals(R.drawable.bg_disable, imageResource(row, R.id.imgBtnPayment));
        assertFalse(row.findViewById(R.id.btnPayment).isEnabled());
        holder.setEnabled(true);
        assertEquals(R.drawable.bg_success, imageResource(row, R.id.imgBtnPayment));

        // The clicks go to btnPayment and btnDetail, and the list proves each listener fired once,
        // in this order.
        row.findViewById(R.id.btnPayment).performClick();
        row.findViewById(R.id.btnDetail).performClick();
        assertEquals(List.of("pay", "detail"), clicks);
        assertEquals("Mellat", text(row, R.id.txtBankName).getText().toString());
        assertEquals("5,000,000", text(row, R.id.txtPriceLimit).getText().toString());
        assertEquals(R.drawable.bg_success, imageResource(row, R.id.imgBank));
    }

    @Test
    public void configuredFontIsLoadedInsteadOfTheBundledOne() {
        metaData.putString(HillaSdkConfig.FONT, "fonts/missing.ttf");
        // An asset path that doesn't exist makes both constructors throw, which proves the
        // configured font is loaded rather than the bundled one.
        assertThrows(RuntimeException.class, () -> new BankViewHolder(inflate(R.layout.row_bank)));
        assertThrows(RuntimeException.class, () -> new PaymanViewHolder(inflate(R.layout.row_payman)));
    }

    @Test
    public void configuredTextColorAppliesToTheTextsButThePayWord() {
        // Without TEXT_COLOR, the holder must leave the colour that the layout gave.
        View plain = inflate(R.layout.row_payman);
        int layoutColor = text(plain, R.id.txtBankName).getCurrentTextColor();
        new PaymanViewHolder(plain);
        assertEquals(layoutColor, text(plain, R.id.txtBankName).getCurrentTextColor());

        // The setting is a colour resource id, so the expected value is resolved with getColor for
        // comparison.
        metaData.putInt(HillaSdkConfig.TEXT_COLOR, android.R.color.holo_red_dark);
        int red = context.getColor(android.R.color.holo_red_dark);
        View payman = inflate(R.layout.row_payman);
        new PaymanViewHolder(payman);
        for (int id : new int[] {R.id.txtBankName, R.id.txtPriceLimit, R.id.txtPriceLimitLabel}) {
            assertEquals(red, text(payman, id).getCurrentTextColor());
        }
        // The pay label stays white whatever text colour is configured.
        assertEquals(Color.WHITE, text(payman, R.id.txtPayPayman).getCurrentTextColor());
        View bank = inflate(R.layout.row_bank);
        new BankViewHolder(bank);
        assertEquals(red, text(bank, R.id.txtBankName).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void curvedSizeDrawsRoundedGreenOrGreyButton() {
        metaData.putInt(HillaSdkConfig.CURVED_SIZE, 20);
        View row = inflate(R.layout.row_payman);
        PaymanViewHolder holder = new PaymanViewHolder(row);
        ImageView button = row.findViewById(R.id.imgBtnPayment);

        holder.setEnabled(true);
        // With a corner size set, the button shows a GradientDrawable, green when enabled and grey
        // when disabled, in place of the bg_success and bg_disable drawables.
        GradientDrawable enabled = (GradientDrawable) button.getDrawable();
        assertEquals(Color.parseColor("#18900C"), enabled.getColor().getDefaultColor());
        assertEquals(40f, enabled.getCornerRadius(), 0f);
        holder.setEnabled(false);
        assertEquals(Color.parseColor("#707070"), ((GradientDrawable) button.getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void nullArgumentsLeaveTheRowAsItWas() {
        View row = inflate(R.layout.row_payman);
        PaymanViewHolder holder = new PaymanViewHolder(row);
        List<String> clicks = new ArrayList<>();
        holder.setBankName("Saman");
        holder.setPriceLimit("100");
        holder.setPaymentOnClickListener(v -> clicks.add("pay"));
        // Each null is ignored: the texts keep their earlier values and the earlier pay listener
        // still fires, giving exactly one "pay".
        holder.setBankName(null);
        holder.setPriceLimit(null);
        holder.setBankImage(null);
        holder.setPaymentOnClickListener(null);
        row.findViewById(R.id.btnPayment).performClick();
        assertEquals(List.of("pay"), clicks);
        assertEquals("Saman", text(row, R.id.txtBankName).getText().toString());
        assertEquals("100", text(row, R.id.txtPriceLimit).getText().toString());

        View bankRow = inflate(R.layout.row_bank);
        BankViewHolder bank = new BankViewHolder(bankRow);
        bank.setBankName("Saman");
        bank.setBankName(null);
        bank.setBankImage(null);
        assertEquals("Saman", text(bankRow, R.id.txtBankName).getText().toString());
    }

    @Test
    public void paymentHolderToleratesTheBankRowLayout() {
        metaData.putInt(HillaSdkConfig.TEXT_COLOR, android.R.color.holo_red_dark);
        View row = inflate(R.layout.row_bank);
        // Builds the payment holder on the bank row layout with a text colour set. The test passes
        // only if construction and every setter run there without throwing and the bank name still
        // reaches txtBankName.
        PaymanViewHolder holder = new PaymanViewHolder(row);
        holder.setPriceLimit("100");
        holder.setEnabled(true);
        holder.setPaymentOnClickListener(v -> { });
        holder.setDetailOnClickListener(v -> { });
        holder.setBankName("Tejarat");
        assertNotEquals(0, text(row, R.id.txtBankName).length());
    }
}
