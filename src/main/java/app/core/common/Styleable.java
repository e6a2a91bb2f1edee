package app.core.common;

import com.peldera.sa.R;

/**
 * The attribute sets of the app's own views, by the index order that their readers use.
 */
public final class Styleable {

    /** hint, paddingBottom, paddingLeft, paddingRight, paddingTop, textAppearance of the floating label. */
    public static final int[] FloatLabelLayout = R.styleable.FloatLabelLayout;
}
