package app.util;

import android.view.View;

import b.g.j.B;

import com.peldera.sa.util.FloatLabelLayout;

public class HintRestoreListener extends B {

    public final FloatLabelLayout layout;

    public HintRestoreListener(FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void b(View view) {
        FloatLabelLayout.getLabelOf(layout).setVisibility(View.INVISIBLE);
        FloatLabelLayout.getEditTextOf(layout).setHint(FloatLabelLayout.getHintOf(layout));
    }
}
